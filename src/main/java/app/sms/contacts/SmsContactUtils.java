package app.sms.contacts;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.ads.camera.module.StringDecryptor;

import AppContext.ads.EventTracker.contact.ContactModel.Contact;
import app.sms.compose.picker.adapter.ContactIndexLetter;

public class SmsContactUtils {
    public static void setRoundedBackground(View view, int color, float radius) {
        if (view == null) {
            return;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        view.setBackgroundDrawable(gradientDrawable);
    }

    public static void sendSms(Context context, String smsBody, List<String> phoneNumbers) {
        String smsTo;
        // the recipient separator depends on the device manufacturer
        String str = StringDecryptor.decrypt("");
        if (StringDecryptor.decrypt("").equalsIgnoreCase(Build.MANUFACTURER)) {
            str = StringDecryptor.decrypt("");
        }
        if (phoneNumbers == null || phoneNumbers.isEmpty()) {
            smsTo = "";
        } else {
            smsTo = TextUtils.join(str, phoneNumbers);
        }
        Log.e(StringDecryptor.decrypt(""), str + StringDecryptor.decrypt("") + smsTo);
        Uri smsToUri = Uri.parse(StringDecryptor.decrypt("") + smsTo);
        Intent intent = new Intent();
        intent.setData(smsToUri);
        intent.putExtra(StringDecryptor.decrypt(""), smsBody);
        intent.putExtra(StringDecryptor.decrypt(""), smsBody);
        intent.setAction(StringDecryptor.decrypt(""));
        if (Build.VERSION.SDK_INT >= 19) {
            String defaultSMSPackageName = Telephony.Sms.getDefaultSmsPackage(context);
            if (defaultSMSPackageName != null) {
                intent.setPackage(defaultSMSPackageName);
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
        }
    }

    public static String normalizeNumber(String str) {
        if (str == null) {
            return str;
        }
        return str.replace(' ', (char) 160).replace(StringDecryptor.decrypt(""), "").replace(" ", "").replace(StringDecryptor.decrypt(""), "");
    }

    public static List<Contact> getContacts(List<String> keySet, Map<String, List<Contact>> map) {
        List<Contact> contacts = new ArrayList<>();
        if (map != null && !map.isEmpty()) {
            for (String letter : keySet) {
                List<Contact> rawList = map.get(letter);
                contacts.addAll(rawList);
            }
        }
        return contacts;
    }

    public static List<String> sortedKeys(Map<String, List<Contact>> map) {
        List<String> keys = new ArrayList<>();
        if (map != null && !map.isEmpty()) {
            for (String key : map.keySet()) {
                keys.add(key);
            }
            Collections.sort(keys, new Comparator<String>() {
                public final Collator c = Collator.getInstance();

                @Override
                public int compare(String s1, String s2) {
                    if (Pattern.matches(StringDecryptor.decrypt(""), s1)) {
                        return 1;
                    }
                    if (Pattern.matches(StringDecryptor.decrypt(""), s2)) {
                        return -1;
                    }
                    return this.c.compare(s1, s2);
                }
            });
        }
        return keys;
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(1, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static Map<String, List<Contact>> loadContacts(Context context) {
        List<Contact> allContacts = new ArrayList<>();
        Map<String, List<Contact>> locationContacts = new HashMap<>();
        try {
            ContentResolver cr = context.getContentResolver();
            String[] projection = {StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
            String sortOrder = StringDecryptor.decrypt("");
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, sortOrder);
            if (phone != null && phone.getCount() > 0) {
                String lastNumber = null;
                while (phone.moveToNext()) {
                    Contact contact = new Contact();
                    contact.name = phone.getString(phone.getColumnIndex(StringDecryptor.decrypt("")));
                    phone.getLong(phone.getColumnIndex(StringDecryptor.decrypt("")));
                    String number = phone.getString(phone.getColumnIndex(StringDecryptor.decrypt("")));
                    if (!TextUtils.isEmpty(number)) {
                        String normalized = normalizeNumber(number);
                        contact.number = normalized;
                        // skip empty numbers and repeats of the previous number
                        if (TextUtils.isEmpty(normalized) || TextUtils.equals(lastNumber, normalized)) {
                            continue;
                        }
                        lastNumber = normalized;
                    }
                    allContacts.add(contact);
                }
            }
            if (phone != null) {
                try {
                    phone.close();
                } catch (Throwable e) {
                    Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
                }
            }
        } catch (Exception e2) {
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e2);
        }
        for (Contact contact2 : allContacts) {
            contact2.pinyin = String.valueOf(ContactIndexLetter.getLocation(context, contact2.name));
            List<Contact> contacts = locationContacts.get(contact2.pinyin);
            if (contacts == null) {
                contacts = new ArrayList<>();
                Contact head = new Contact();
                head.name = contact2.pinyin;
                head.pinyin = contact2.pinyin;
                head.viewType = 1;
                contacts.add(head);
                locationContacts.put(contact2.pinyin, contacts);
            }
            contacts.add(contact2);
        }
        return locationContacts;
    }
}
