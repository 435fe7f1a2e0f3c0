/*
 * Reads and writes application state as nested maps addressed by key paths (lists of keys), with
 * the map itself held by the injected DefaultEnvironment. Each write passes the current map to
 * FU.updateIn or FU.removeIn and hands the result to setState, whose result it returns.
 * Per-element update sequence numbers are kept under the "sequence" key and are used to rewrite
 * links and to judge whether a link is stale. Typed accessors cover the basket, reservation, start
 * time, location, consent, push and macro values. A separate in-memory map keeps RxJava subjects
 * by uuid, outside the state.
 */
package de.dravirix.app.services;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Sequence;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.runtime.DefaultEnvironment;
import de.dravirix.app.utils.FU;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StateService {

    private static final String TAG                   = "StateService";

    /**
     * Placeholder that modifySequenceLink replaces with the stored uuid once one has been set.
     */
    public static final String UUID_PLACE_HOLDER      = "%24uuid";

    /**
     * Key path of the reservation duration, shared by its getter and setter.
     */
    static final  List reservationDurationState = new ArrayList<>( Arrays.asList( "basket", "reservationDuration" ) );

    @Inject
    DefaultEnvironment defaultEnvironment;

    private final List<Object> locationStateKeyPath = Arrays.asList( "settings", "cities", "currentLocation", "selected" );

    @SuppressWarnings( { "MismatchedQueryAndUpdateOfCollection", "unused" } )
    private final List<Object> coordsKey            = new ArrayList<>( Arrays.asList( "settings", "cities", "currentLocation", "coord" ) );

    @SuppressWarnings( { "MismatchedQueryAndUpdateOfCollection", "unused" } )
    private final List<Object> pushEnableKeyPath    = Arrays.asList( "device", "pushactive" );

    private final List<Object> hasMacrosPath        = Arrays.asList( "hasMacros" );

    /**
     * Subjects keyed by uuid, held in a plain HashMap apart from the environment state, so clear()
     * leaves them in place.
     */
    private final Map<String, Subject> publishSubjectMap = new HashMap<>();

    @SuppressWarnings( { "FieldCanBeLocal", "unused" } )
    private long updateCount = 0;

    /**
     * Stays empty until setUuid is called, and modifySequenceLink skips placeholder replacement
     * while StringUtil.isNotEmpty is false for it.
     */
    private String uuid = "";

    @SuppressWarnings( "FieldCanBeLocal" )
    private final List startTimeState;

    public StateService() {
        // Injection has to come before setStartTime, because every state read and write goes
        // through defaultEnvironment.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        startTimeState = new ArrayList<>( Arrays.asList( "app", "startTime" ) );
        setStartTime();
    }

    /**
     * Writes only when the path is absent, passing render false and returning update's result. An
     * existing value is left untouched and false is returned.
     */
    public boolean init( List<Object> keys, Object value ) {
        boolean tIsNew = !has( keys );
        if( tIsNew ) {
            return update( keys, value, false );
        } else {
            return tIsNew;
        }
    }

    public boolean has( List<Object> keys ) {

        return FU.hasIn( getState(), keys );

    }

    public Object get( List<Object> keys ) {

        return FU.getIn( getState(), keys );

    }

    public boolean update( List<Object> keys, Object value ) {

        return update( keys, value, true );

    }

    /**
     * A value that Environment.isNull reports as null is stored as a Java null rather than as the
     * value object.
     */
    public boolean update( List<Object> keys, Object value, boolean render ) {
        if( Environment.isNull( value ) ) {
            return defaultEnvironment.setState( FU.updateIn( getState(), keys, null ) );
        } else {
            return defaultEnvironment.setState( FU.updateIn( getState(), keys, value ) );
        }
    }

    public boolean remove( List<Object> keys ) {

        return defaultEnvironment.setState( FU.removeIn( getState(), keys ) );

    }

    public void clear() {

        defaultEnvironment.setState( FU.mapOf() );

    }

    public Map<String, Object> getState() {

        return defaultEnvironment.getState();

    }

    /**
     * Turns a bracketed string like "[basket, count]" into ["basket","count"] by deleting spaces
     * and brackets and splitting on commas. All parts stay strings, and spaces inside keys are
     * removed too.
     */
    public ArrayList<Object> getKeyAsList(String key){

        return new ArrayList<>(Arrays.asList(Type.asString(key).replace(" ", "").replace("[","").replace("]","").split(",")));

    }

    /**
     * Stores each element's sequence under ["sequence", element], overwriting a non-null value and
     * initialising otherwise. Null or empty input changes nothing.
     */
    public void defineUpdateSequence( List<Sequence> sequences ){

        if( sequences != null && sequences.size()!=0 ){
            for( Sequence newEntry : sequences ){

                List listElement = new ArrayList( Arrays.asList( "sequence", newEntry.getElement() ) );

                if( get(listElement) != null ){
                    update( listElement, newEntry.getSequence() );
                }
                else{
                    init( listElement, newEntry.getSequence() );
                }
            }
        }

    }

    /**
     * Compares incoming sequences with stored ones entry by entry, skipping elements that have no
     * stored value. In non-strict mode the first difference sets the result to true and stops the
     * loop, while in strict mode it returns false at once. A null list returns false. Example:
     * stored 3 and incoming "4" in non-strict mode gives true.
     */
    public boolean checkUpdateSequenceChanged( String lastUrl, List<Map> nextUpdateSequence, boolean strictCheck ){
        boolean damnChanged = false;

        if( nextUpdateSequence == null ) return false;

        for( Map update : nextUpdateSequence ) {

            String   entryElement = (String)update.get("element");
            Object o = update.get("sequence");
            Integer sequence = new Integer(0);
            if(o instanceof Number ) {
                sequence = ((Number) update.get("sequence")).intValue();
            }else if(o instanceof String){
                // A non-numeric string throws NumberFormatException here, and any other type
                // counts as 0.
                sequence = new Integer(o.toString());
            }

            List listElement = new ArrayList( Arrays.asList( "sequence", entryElement ) );

            Object sequenceDefined = get( listElement );

            if( sequenceDefined != null ) {
                int defined = (Integer) sequenceDefined;
                if( defined != sequence ) {
                    if(strictCheck)
                        return false;
                    else
                        damnChanged = true;

                    break;
                }
            }
        }

        return damnChanged;

    }

    public String modifySequenceLink( String link ){
        return modifySequenceLink(link,null);
    }

    /**
     * Replaces the uuid placeholder, then replaces every stored sequence element name found in the
     * link with its number. When linkSequence is given, each element used is recorded there with
     * its number. Example: sequence state {"%24news": 7} turns "/list?v=%24news" into "/list?v=7"
     * and records %24news as 7.
     */
    public String modifySequenceLink( String link,Map<String,Integer> linkSequence ) {

        if( link == null ) return link;

        if( link.contains(UUID_PLACE_HOLDER) && StringUtil.isNotEmpty(uuid) ){
            link = link.replaceAll(UUID_PLACE_HOLDER, uuid);
        }

        Object oSequence = get( new ArrayList( Arrays.asList( "sequence" ) ) );

        // Without a sequence map in state only the uuid replacement applies.
        if( !(oSequence instanceof Map) ) return link;

        Map<String,Integer> sequence = (Map<String,Integer>)oSequence;

        for( String element : sequence.keySet() ) {

            Integer    value = sequence.get( element );

            // A stored negative number is written into the link, and into linkSequence, as 0.
            if( value < 0 ) {
                value = new Integer( 0 );
            }

            if( link.contains( element ) ) {
                if( linkSequence != null  ) linkSequence.put(element,value);
                link = link.replace( element, value.toString() );
            } else if( linkSequence != null && element.startsWith("%24") && link.contains(element.substring(3)) ){
                if( linkSequence != null  ) linkSequence.put(element,value);
            }
        }

        return link;

    }

    /**
     * Returns false when any recorded key is below the number now stored for it. Keys unknown to
     * state are ignored, and null or empty input, or no sequence map in state, count as valid.
     * Example: recorded {"%24news": 5} against stored 7 gives false, and against stored 5 gives
     * true.
     */
    public boolean isValidKeys( Map<String,Integer> keySequence ) {

        if( keySequence == null || keySequence.isEmpty() ) return true;

        Object oSequence = get( new ArrayList( Arrays.asList( "sequence" ) ) );

        if( !(oSequence instanceof Map) ) return true;

        Map<String,Integer> sequence = (Map<String,Integer>)oSequence;

        for( String element : keySequence.keySet() ) {
            Integer tVal = sequence.get( element );
            if( tVal != null ) {
                if( keySequence.get( element ) < tVal ) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Puts each entry's sequence number in place of its element name in the link: a Double is
     * truncated (8.0 becomes "8") and an Integer is printed as is. For any other type o stays the
     * element name, so that replacement changes nothing. A null list or link returns the link
     * unchanged.
     */
    @SuppressWarnings( { "unchecked", "EqualsBetweenInconvertibleTypes" } )
    public String modifyNextUrlLink( String link, List<Map> nextUpdateSequence ) {

        if( nextUpdateSequence == null ) return link;
        if( link == null ) return link;

        for( Map update : nextUpdateSequence ) {

            String entryElement = (String) update.get( "element" );
            Object    o             = update.get( "element" );
                if(update.get("sequence") instanceof Double) {
                    o = Integer.valueOf(((Double) update.get("sequence")).intValue()).toString();
                }else if(update.get("sequence") instanceof Integer){
                    o = update.get("sequence").toString();
                }

                link = link.replace(entryElement, o.toString());
        }

        return link;

    }

    public static void logSequenceList( List<Map> sequence ) {}

    /**
     * Accepts a numeric string or any Number; a missing value or another type gives 0, and a
     * non-numeric string throws NumberFormatException.
     */
    public Integer getBasketCount() {

        Object o = get( new ArrayList<>( Arrays.asList( "basket", "count" ) ) );
        if( o != null ) {
            if( o instanceof String ) {
                return Integer.valueOf((String) o);
            } else {
                if( o instanceof Number ) {
                    return ((Number) o).intValue();
                }
            }
        }
        return new Integer(0);
    }

    /**
     * An existing value that is not a string is overwritten with count, or with 0 when count is
     * null. A missing value is initialised with count as given.
     */
    public void setBasketCount(final Integer count ) {

        List keys = new ArrayList<>( Arrays.asList( "basket", "count" ) );
        Object o = get(keys);
        if(o != null) {
            if(o instanceof String){
            update(keys, Integer.valueOf((String) o));
            }else {
                update(keys, count==null? new Integer(0): count);
            }
        }
        else{
            init(keys, count);
        }
    }

    public void setReservationDuration(final Long seconds ) {

        List<Object> keys = reservationDurationState;
        Object o = get( keys );
        if( o != null ) {
           update(keys, seconds);
        }
        else{
            init(keys, seconds);
        }
    }

    /**
     * Only a stored Long counts; a missing value or another type gives -1.
     */
    public long getReservationDuration() {
        Object o = get( reservationDurationState );
        if( o != null && o instanceof Long) {
            return (Long)o;
        } else {
            return -1L;
        }
    }

    /**
     * A count of 0 from getBasketCount, which includes the missing case, means empty.
     */
    public boolean basketIsEmpty(){
        return getBasketCount()==0;
    }

    public void updateCurrentLocationState( boolean flag ) {
        update( locationStateKeyPath, flag );
    }

    public boolean isCurrentLocation( ){
        return Type.asBool( get( locationStateKeyPath ), false );
    }

    /**
     * Reads only the first entry's sequence, either a Number truncated to int or a numeric string.
     * A null or empty list, or a first entry of another type, returns defaultSequence.
     */
    public static int getSequence( List<Map> sequence, int defaultSequence ) {
            int returnSequence = defaultSequence;

           if( sequence != null )
            for( Map entry : sequence ) {
                String element        = (String)entry.get( "element" );
                Object oSequence = entry.get( "sequence" );
                if(oSequence instanceof Number ) {
                    returnSequence = ((Number) entry.get("sequence")).intValue();
                }else if(oSequence instanceof String){
                    returnSequence = new Integer(oSequence.toString());
                }
                // only the first entry is taken into account
                    break;

            }
            return returnSequence;
    }
    /**
     * Records the current time in ms at ["app","startTime"] whenever the service is built,
     * overwriting any earlier value.
     */
    private void setStartTime(){
        Object o = get( startTimeState );
        if( o != null ) {
            update(startTimeState, System.currentTimeMillis() );
        }
        else{
            init(startTimeState, System.currentTimeMillis());
        }
    }

    /**
     * Returns -1 when no Long is stored at that path.
     */
    public long getStartTime() {
        Object o = get( startTimeState );
        if( o != null && o instanceof Long ) {
            return (Long)o;
        }
        else{
            return -1L;
        }
    }

    public boolean hasMacros(){
        return Type.asBool( get( hasMacrosPath ), false );
    }

    public void setHasMacros( boolean flag ){
        update( hasMacrosPath, flag, true );
    }

    /**
     * The result is whatever Type.asBoolean makes of the value at ["consent", consentKey],
     * including when nothing is stored there.
     */
    public Boolean getConsent(String consentKey){
        return Type.asBoolean(get(new ArrayList(Arrays.asList("consent", consentKey))));
    }

    public void setConsent(String consentKey, boolean value){
        update(new ArrayList(Arrays.asList("consent",consentKey)),value);
    }

    public void setPushEnable( boolean flag ){
        update(pushEnableKeyPath, flag);
    }

    public boolean isPushEnable(){
        return Type.asBool( get( pushEnableKeyPath ), false );
    }

    public void updateGpsCoordinateState( Map<String,Object> coord ){
        update(coordsKey, coord);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid( String uuid ) {
        this.uuid = uuid;
    }

    /**
     * Returns null for an unknown uuid.
     */
    public Subject getPublishSubject( String uuid ) {
        if( publishSubjectMap.containsKey( uuid ) ){
            return publishSubjectMap.get( uuid );
        }
        return null;
    }

    /**
     * A second subject under the same uuid replaces the first.
     */
    public void addPublishSubject( Subject subject, String uuid ) {
        publishSubjectMap.put( uuid, subject );
    }

    public void removePublishSubject( String uuid ) {
        publishSubjectMap.remove(uuid);
    }

    public void clearAllPublishSubject() {
        publishSubjectMap.clear();
    }

}
