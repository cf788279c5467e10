package app.photo.module.newphoto.notify.reminder;

import app.photo.editor.feature.notify.reminder.RuleScheduler;

/**
 * The new-photo thread's first message: reads the rules and schedules the day's reminders; the
 * rules it read are handed to the later messages.
 */
public final class InitReminder extends RuleScheduler {
}
