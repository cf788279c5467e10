/*
 * Shows a flat contact list in a RecyclerView with two row kinds. viewType 1 rows are headers that
 * show only the name in tv_pinyin; every other row shows name, number and a selectable marker.
 * Selection lives in each Contact's selected flag and is mirrored in the selected list, which
 * binding fills for contacts already flagged and row clicks update. setContacts only stores the
 * list reference and never notifies the view, so callers refresh the adapter themselves.
 */
package AppContext.ads.EventTracker.contact.ContactModel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import AppContext.ads.EventTracker.ContactRowIds;
import AppContext.ads.EventTracker.ContactItemLayouts;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Contact> contacts;
    public List<Contact> selected = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        Contact contact = contacts.get(position);
        // A null entry maps to type 0, so it is given a contact row.
        return contact == null ? 0 : contact.viewType;
    }

    @Override
    public int getItemCount() {
        return contacts != null ? contacts.size() : 0;
    }

    public class swatchAdapter extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public swatchAdapter(View view) {
            super(view);
            titleView = view.findViewById(ContactRowIds.tv_pinyin);
        }
    }

    public class EventTracker extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView headerImage;
        public final TextView nameView;
        public final TextView numberView;
        public final TextView selectView;

        public EventTracker(View view) {
            super(view);
            rootView = view.findViewById(ContactRowIds.rl_sms_root);
            headerImage = view.findViewById(ContactRowIds.img_sms_header);
            nameView = view.findViewById(ContactRowIds.tv_sms_name);
            numberView = view.findViewById(ContactRowIds.tv_sms_number);
            selectView = view.findViewById(ContactRowIds.cb_sms_select);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1 gets the header layout; onBindViewHolder casts holders by the same test, so
        // both places must keep the same type mapping.
        if (viewType == 1) {
            View swatchView = LayoutInflater.from(parent.getContext()).inflate(ContactItemLayouts.layout_sms_pinyin_item, parent,
                    false);
            return new swatchAdapter(swatchView);
        }
        View contactView = LayoutInflater.from(parent.getContext()).inflate(ContactItemLayouts.layout_sms_contact_item, parent,
                false);
        return new EventTracker(contactView);
    }

    /**
     * Compares against each entry's name field, which for header rows holds the title text. It
     * returns the first match, -1 when a non-empty list has no match, and 0 when the list is null
     * or empty. For example, with entries ["A", "Alice"], positionOf("A") returns 0.
     */
    public int positionOf(String pinyin) {
        int pos = 0;
        if (contacts != null && !contacts.isEmpty()) {
            pos = -1;
            for (int i = 0; i < contacts.size(); i++) {
                if (TextUtils.equals(contacts.get(i).name, pinyin)) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Contact contact = contacts.get(position);
        if (getItemViewType(position) == 1) {
            ((swatchAdapter) holder).titleView.setText(contact.name);
        } else {
            EventTracker contactHolder = (EventTracker) holder;
            contactHolder.nameView.setText(contact.name);
            contactHolder.numberView.setText(contact.number);
            // Rebinding the same item must not add it twice
            if (contact.selected && !selected.contains(contact)) {
                selected.add(contact);
            }
            contactHolder.selectView.setSelected(contact.selected);
            // A fresh listener is set on every bind, so a recycled row always acts on the contact
            // it currently displays.
            contactHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The toggle reads the marker view's state, which binding has just synced to
                    // contact.selected, then writes the new state back to both.
                    boolean selected = !contactHolder.selectView.isSelected();
                    contact.selected = selected;
                    contactHolder.selectView.setSelected(contact.selected);
                    if (selected) {
                        // Adds without a contains check, unlike the bind path.
                        ContactAdapter.this.selected.add(contact);
                    } else if (ContactAdapter.this.selected.contains(contact)) {
                        // Removes one occurrence when the contact is deselected.
                        ContactAdapter.this.selected.remove(contact);
                    }
                }
            });
        }
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public List<Contact> getSelected() {
        return selected;
    }
}
