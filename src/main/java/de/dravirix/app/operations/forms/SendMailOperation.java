/*
 * Script operation "sendMail". It builds a mail from the map in its first argument and opens a
 * chooser for an ACTION_SEND intent. The map's "mailtype" selects the form. For "feedback" and
 * "support", localized headings, the user's text and the app version are assembled, and the
 * recipient comes from "feedbackMail" or "supportMail". Any other or missing type sends the map's
 * "recipient", "subject" and "body". Failures are logged instead of thrown, and the method returns
 * null.
 */
package de.dravirix.app.operations.forms;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import de.dravirix.app.R;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.util.Map;

@OperationName("sendMail")
public class SendMailOperation extends AbstractOperation {
    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {
        // The outer catch takes any Exception or AssertionError. A missing argument or a
        // non-String map value therefore ends in a log entry, not a script error.
        try {
            Map mailData = toObject(args[0].evaluate(environment));
            String mailType = (String) mailData.get("mailtype");
            Context context = getContext(environment);
            // A null type becomes the text "null", because switching on a null String throws
            // NullPointerException. "null" matches no case and reaches default.
            switch (mailType != null ? mailType : "null") {
                case "feedback":
                    String recipient = (String) mailData.get("feedbackMail");
                    // Each heading is a resource string whose text is passed to
                    // l10NService.getString as the lookup key.
                    String subject = l10NService.getString(context.getString(R.string.ux_feedback_mail_subject));
                    StringBuilder sb = new StringBuilder();
                    sb.append(l10NService.getString(context.getString(R.string.ux_feedback_mail_feedback)));
                    sb.append("\n");
                    // A missing feedbackText is appended as the text "null", which is what
                    // StringBuilder.append writes for a null String.
                    sb.append((String) mailData.get("feedbackText"));
                    sb.append("\n");
                    sb.append(l10NService.getString(context.getString(R.string.ux_feedback_mail_rating)));
                    sb.append(" ");
                    // The rating is appended through append(Object), so any type prints with its
                    // toString.
                    sb.append(mailData.get("rating"));
                    sb.append("\n");
                    try {
                        // The version lookup uses appContext, while the headings use the
                        // environment's context. If the lookup fails, the mail is still sent
                        // without the version line.
                        PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                        sb.append(l10NService.getString(context.getString(R.string.ux_feedback_mail_appversion)));
                        sb.append(" ");
                        sb.append(pInfo.versionName);
                        sb.append(" ");
                        sb.append(pInfo.versionCode);
                    } catch (Exception e) {
                        Log.w(this.getClass().getSimpleName(), "sendMail feedback", e);
                    }
                    sendMail(environment, recipient, subject, sb.toString());
                    break;
                case "support":
                    // Unlike feedback, the support body has no rating line, and its version line
                    // reuses the feedback version heading.
                    recipient = (String) mailData.get("supportMail");
                    subject = l10NService.getString(context.getString(R.string.ux_support_mail_subject));
                    sb = new StringBuilder();
                    sb.append(l10NService.getString(context.getString(R.string.ux_support_mail_message)));
                    sb.append("\n");
                    sb.append((String) mailData.get("supportText"));
                    sb.append("\n");
                    try {
                        PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                        sb.append(l10NService.getString(context.getString(R.string.ux_feedback_mail_appversion)));
                        sb.append(" ");
                        sb.append(pInfo.versionName);
                        sb.append(" ");
                        sb.append(pInfo.versionCode);
                    } catch (Exception e) {
                        Log.w(this.getClass().getSimpleName(), "sendMail support", e);
                    }
                    sendMail(environment, recipient, subject, sb.toString());
                    break;
                default:
                    // An unknown type is logged and then reset to null, so the next log line shows
                    // null for both unknown and missing types.
                    if (mailType != null) {
                        Log.w(TAG, "Unsupported Mail type '" + mailType + "' use default");
                        mailType = null;
                    }
                    Log.w(TAG, "@@ type '" + mailType + "' use default");
                    // The recipient is used as given and may be null. Subject and body pass
                    // through StringUtil.isEmptyReturnSpace, and the "" + prefix turns a null
                    // result into the text "null".
                    sendMail(environment, (String) mailData.get("recipient"),
                            StringUtil.isEmptyReturnSpace((String) mailData.get("subject")),
                            "" + StringUtil.isEmptyReturnSpace((String) mailData.get("body")));
                    break;
            }
        } catch (Exception | AssertionError e) {
            Log.e(this.getClass().getSimpleName(), "sendMailOperation", e);
        }
        return null;
    }

    /**
     * Exceptions while starting the chooser are only logged, so the script cannot tell whether a
     * mail app was shown.
     */
    private void sendMail(Environment environment, String recipient, String subject, String text) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle mail content.
        emailIntent.setType("message/rfc822");
        // EXTRA_EMAIL expects a String array, so the single recipient is wrapped; a null recipient
        // gives an array holding null.
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{recipient});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        try {
            Context context = getContext(environment);
            // The chooser title is localized the same way as the headings, via a resource string
            // used as the l10NService key.
            context.startActivity(Intent.createChooser(emailIntent, l10NService.getString(context.getString(R.string.ux_email_choose_text))));
        } catch (Exception e) {
            Log.w(this.getClass().getSimpleName(), "sendMail ", e);
        }
    }
}
