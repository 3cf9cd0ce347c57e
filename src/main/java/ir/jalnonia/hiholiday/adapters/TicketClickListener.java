/*
 * Sends a tap on an AdapterTicket row to that adapter's TicketSelectListener, passing the Flight
 * that was fixed when the row was bound.
 */
package ir.jalnonia.hiholiday.adapters;

import android.view.View;

import ir.jalnonia.hiholiday.model.flight.Flight;

class TicketClickListener implements View.OnClickListener {

    final AdapterTicket.TicketViewHolder holder;
    final Flight ticket;

    TicketClickListener(AdapterTicket.TicketViewHolder holder, Flight ticket) {
        this.holder =holder;
        this.ticket =ticket;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.listener.onTicketSelected(ticket);
    }
}
