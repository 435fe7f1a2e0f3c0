package de.dravirix.app.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.VibrationEffect;
import android.os.Vibrator;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.tooltips.Tooltip;
import de.dravirix.app.utils.DeviceInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Chooses which tooltip may show. It keeps per-type shown flags and timestamps in
 * SharedPreferences and an in-memory registration of the current winning type.
 */
public class HintService {

    private static final String TAG = "HintService";

    private final boolean DEBUG_TOOL_TIP = false;
    private String sharedPrefKey = "tooltipSettings";
    private Integer nextTooltipOrder;
    private String  nextTooltipType;
    private AtomicInteger uniqueTooltipIdentifier = new AtomicInteger(0);
    private List <Integer> nextTooltipIdentifier = new ArrayList<>();


    public HintService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }


    @Inject
    Context appContext;

    @Inject
    DeviceInfo deviceInfo;



    /**
     *
     * @param hintItem
     * @return true if the given tooltip is allowed to show based on its rule or false if not
     */
    public boolean allowTooltipByRules(Tooltip hintItem){
        if (hintItem==null) {
            return false;
        }

        hintItem.getId();
        Integer rule=hintItem.getRule();
        String type = hintItem.getType();
        Date timeStamped = new Date();
        Boolean tooltipEntrySeen = false;
        SharedPreferences sharedPrefs = appContext.getSharedPreferences(sharedPrefKey, Context.MODE_PRIVATE);

        // A type with no stored record has never been shown, so it is always allowed, whatever its
        // rule says.
        if (!sharedPrefs.contains(type+"_shown") || !sharedPrefs.contains(type+"_shownAt")) return true;

        tooltipEntrySeen = (Boolean) sharedPrefs.getAll().get(type+"_shown");
        tooltipEntrySeen = (tooltipEntrySeen==null)?false:tooltipEntrySeen;
        //rule = 0 -> never show
        if (rule==0) return false;

        //rule = 1 -> show only once
        else if (rule==1 && tooltipEntrySeen==true) return false;

        //rule > 1 -> show again after (rule - 1) * 30 days
        Date shownAt = new Date();
        // Holds the timestamp written by updateTooltipPreferences. The -1 fallback is unreachable
        // because the key was checked above.
        shownAt.setTime( sharedPrefs.getLong(type+"_shownAt",-1) );
        float days  = getDateDifferenceInFullDays(shownAt, timeStamped);


        // For example, rule 3 waits (3-1)*30 = 60 whole days. Rule 1 after a shown flag of false
        // needs 0 days.
        if (days < (rule-1)*30) return false;



        return true;
    }


    /**
     *
     * @param hintItemId
     * @return true if given tooltip is allowed to show or false if not - if one tooltip was allocated to shown earlier
     */
    public boolean allowTooltipByContext(Integer hintItemId){
        // Only the identifiers handed out by the latest winning registration pass here.
        if (nextTooltipIdentifier.isEmpty()) {
            return false;
        }
        for (Integer identifier : nextTooltipIdentifier) {
            if (identifier.equals(hintItemId)) {
                return true;
            }
        }
        return false;
    }


    public Integer registerTooltip(String type, Integer order){
        if (order==null) order=0;

        // A lower order wins over a different type. Same type with equal order adds another
        // identifier. Anything else is rejected with null. A null type fails with an exception in
        // the comparisons once something is registered.
        if (nextTooltipIdentifier.isEmpty()) {
            // if empty -> register next tooltip
            Integer nextIdentifier = uniqueTooltipIdentifier.getAndIncrement();
            nextTooltipIdentifier.add(nextIdentifier);
            this.nextTooltipType = type;
            this.nextTooltipOrder = order;
        }
        else if (!type.equals(this.nextTooltipType)  &&  order < this.nextTooltipOrder) {
            // if already exists with different type and order < current order -> register next tooltip and clear current list
            Integer nextIdentifier = uniqueTooltipIdentifier.getAndIncrement();
            nextTooltipIdentifier.clear();
            nextTooltipIdentifier.add(nextIdentifier);
            this.nextTooltipType = type;
            this.nextTooltipOrder = order;
        }
        else if (type.equals(this.nextTooltipType) && order.equals(this.nextTooltipOrder)) {
            // if already exists with same order -> register another tooltip with same id (same type)
            Integer nextIdentifier = uniqueTooltipIdentifier.getAndIncrement();
            nextTooltipIdentifier.add(nextIdentifier);
        }

        else {
            // if already exists -> reject tooltip -> return null
            return null;
        }
        // Returns the identifier that was just added.
        return nextTooltipIdentifier.get(nextTooltipIdentifier.size()-1);
    }




    float getDateDifferenceInFullDays(Date oldDate, Date newDate) {
        long milliDiffe = newDate.getTime()-oldDate.getTime();
        // Integer division happens before the cast, so partial days are dropped. For example, 47
        // hours gives 1.0.
        float meinDays = (float) (milliDiffe/(24*60*60*1000));
        // abs means a stored time in the future also counts as elapsed days.
        return Math.abs(meinDays);
    }

    public void updateTooltipPreferences(String tooltipType) {

        SharedPreferences sharedPrefs = appContext.getSharedPreferences(sharedPrefKey, Context.MODE_PRIVATE);
        // per tooltip type:
        // <type>_shown: true
        // <type>_shownAt: timestamp
        SharedPreferences.Editor sharedPrefEdit = sharedPrefs.edit();
        sharedPrefEdit.putBoolean(tooltipType + "_shown", true);
        sharedPrefEdit.putLong(tooltipType + "_shownAt", new java.util.Date().getTime());
        sharedPrefEdit.apply();
        // Once a tooltip has been shown, the next registration starts from empty.
        clearRegistration();

    }

    public void clearRegistration() {
        this.nextTooltipType=null;
        this.nextTooltipOrder=null;
        nextTooltipIdentifier.clear();
    }

    public void hapticFeedback(int milliseconds) {

        Vibrator v = (Vibrator) appContext.getSystemService (Context.VIBRATOR_SERVICE);

        if (v != null) {
            // Vibrate for the given number of milliseconds
            v.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        }

    }

    public void deleteSharedPrefs() {
        appContext.deleteSharedPreferences(sharedPrefKey);
    }
}
