/*
 * Sends a tap on an AdapterTicketLast row to that adapter's TicketSelectListener, passing the
 * Flight that was fixed when the row was bound.
 */
package ir.jalnonia.hiholiday.adapters;

import android.view.View;

import ir.jalnonia.hiholiday.model.flight.Flight;

class TicketLastClickListener implements View.OnClickListener {

    final AdapterTicketLast.TicketLastViewHolder holder;
    final  Flight ticket;

    TicketLastClickListener(AdapterTicketLast.TicketLastViewHolder holder, Flight ticket) {
        this.holder =holder;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.listener.onTicketSelected(ticket);
    }

}
