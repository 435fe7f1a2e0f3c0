/*
 * Holds the data for creating a new pass: the purchaser id, the tdl event, ticket, order and
 * position ids, an optional remaining-claims count, the Event and an optional mobile number. The
 * @SerializedName annotations fix each field's JSON key, and each public key constant repeats that
 * key for other code to use. Each field can be set either by a chainable method that returns this
 * or by a plain setter. equals and hashCode compare all eight fields. writeToParcel and the
 * package-private Parcel constructor must handle the fields in the same order so that CREATOR can
 * rebuild an instance.
 */
package de.dravirix.mobile.generated.passticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PassNew implements Parcelable, Serializable
{
	/**
	 * Java serialization compares this value when reading a stream, and a mismatch makes
	 * deserialization fail.
	 */
	private static final long serialVersionUID = 1L;
	
	public static final String SERIALIZED_NAME_PURCHASER_ID = "purchaserId";
	@SerializedName( SERIALIZED_NAME_PURCHASER_ID )
	private String purchaserId;
	
	public static final String SERIALIZED_NAME_TDL_EVENT_ID = "tdlEventId";
	@SerializedName( SERIALIZED_NAME_TDL_EVENT_ID )
	private String tdlEventId;
	
	public static final String SERIALIZED_NAME_TDL_TICKET_ID = "tdlTicketId";
	@SerializedName( SERIALIZED_NAME_TDL_TICKET_ID )
	private String tdlTicketId;
	
	public static final String SERIALIZED_NAME_TDL_ORDER_ID = "tdlOrderId";
	@SerializedName( SERIALIZED_NAME_TDL_ORDER_ID )
	private String tdlOrderId;
	
	public static final String SERIALIZED_NAME_TDL_POSITION_ID = "tdlPositionId";
	@SerializedName( SERIALIZED_NAME_TDL_POSITION_ID )
	private String tdlPositionId;
	
	public static final String SERIALIZED_NAME_REMAINING_CLAIMS = "remainingClaims";
	@SerializedName( SERIALIZED_NAME_REMAINING_CLAIMS )
	private Integer remainingClaims;
	
	public static final String SERIALIZED_NAME_EVENT = "event";
	@SerializedName( SERIALIZED_NAME_EVENT )
	private Event event;
	
	public static final String SERIALIZED_NAME_MOBILE_NUMBER = "mobileNumber";
	@SerializedName( SERIALIZED_NAME_MOBILE_NUMBER )
	private String mobileNumber;
	
	
	public PassNew()
	{}
	
	
	/**
	 * Returns this so that setup can be chained, e.g. new
	 * PassNew().purchaserId("p1").tdlEventId("e1").remainingClaims(3).
	 */
	public PassNew purchaserId( String purchaserId )
	{
		
		this.purchaserId = purchaserId;
		return this;
	}
	
	
	/**
	 * Id of the customer who bought the ticket. E.g. `Kundennummer`.
	 *
	 * @return purchaserId
	 **/
	@ApiModelProperty( required = true, value = "Id of the customer who bought the ticket. E.g. `Kundennummer`." )
	@Nonnull
	
	
	public String getPurchaserId()
	{
		// Returns the field unchanged; @Nonnull is not checked here, so this is null until a value
		// is set or read in.
		return purchaserId;
	}
	
	
	public void setPurchaserId( String purchaserId )
	{
		this.purchaserId = purchaserId;
	}
	
	
	public PassNew tdlEventId( String tdlEventId )
	{
		
		this.tdlEventId = tdlEventId;
		return this;
	}
	
	
	/**
	 * Get tdlEventId
	 *
	 * @return tdlEventId
	 **/
	@ApiModelProperty( required = true, value = "" )
	@Nonnull
	
	
	public String getTdlEventId()
	{
		return tdlEventId;
	}
	
	
	public void setTdlEventId( String tdlEventId )
	{
		this.tdlEventId = tdlEventId;
	}
	
	
	public PassNew tdlTicketId( String tdlTicketId )
	{
		
		this.tdlTicketId = tdlTicketId;
		return this;
	}
	
	
	/**
	 * Get tdlTicketId
	 *
	 * @return tdlTicketId
	 **/
	@ApiModelProperty( required = true, value = "" )
	@Nonnull
	
	
	public String getTdlTicketId()
	{
		return tdlTicketId;
	}
	
	
	public void setTdlTicketId( String tdlTicketId )
	{
		this.tdlTicketId = tdlTicketId;
	}
	
	
	public PassNew tdlOrderId( String tdlOrderId )
	{
		
		this.tdlOrderId = tdlOrderId;
		return this;
	}
	
	
	/**
	 * Get tdlOrderId
	 *
	 * @return tdlOrderId
	 **/
	@ApiModelProperty( required = true, value = "" )
	@Nonnull
	
	
	public String getTdlOrderId()
	{
		return tdlOrderId;
	}
	
	
	public void setTdlOrderId( String tdlOrderId )
	{
		this.tdlOrderId = tdlOrderId;
	}
	
	
	public PassNew tdlPositionId( String tdlPositionId )
	{
		
		this.tdlPositionId = tdlPositionId;
		return this;
	}
	
	
	/**
	 * Get tdlPositionId
	 *
	 * @return tdlPositionId
	 **/
	@ApiModelProperty( required = true, value = "" )
	@Nonnull
	
	
	public String getTdlPositionId()
	{
		return tdlPositionId;
	}
	
	
	public void setTdlPositionId( String tdlPositionId )
	{
		this.tdlPositionId = tdlPositionId;
	}
	
	
	public PassNew remainingClaims( Integer remainingClaims )
	{
		
		this.remainingClaims = remainingClaims;
		return this;
	}
	
	
	/**
	 * How many times can this pass be claimed. Default unlimited.
	 *
	 * @return remainingClaims
	 **/
	@ApiModelProperty( value = "How many times can this pass be claimed. Default unlimited." )
	@Nullable
	
	
	public Integer getRemainingClaims()
	{
		return remainingClaims;
	}
	
	
	public void setRemainingClaims( Integer remainingClaims )
	{
		this.remainingClaims = remainingClaims;
	}
	
	
	public PassNew event( Event event )
	{
		
		this.event = event;
		return this;
	}
	
	
	/**
	 * Get event
	 *
	 * @return event
	 **/
	@ApiModelProperty( required = true, value = "" )
	@Nonnull
	
	
	public Event getEvent()
	{
		return event;
	}
	
	
	public void setEvent( Event event )
	{
		this.event = event;
	}
	
	
	public PassNew mobileNumber( String mobileNumber )
	{
		
		this.mobileNumber = mobileNumber;
		return this;
	}
	
	
	/**
	 * Get mobileNumber
	 *
	 * @return mobileNumber
	 **/
	@ApiModelProperty( required = false, value = "" )
	@Nullable
	
	
	public String getMobileNumber()
	{
		return mobileNumber;
	}
	
	
	public void setMobileNumber( String mobileNumber )
	{
		this.mobileNumber = mobileNumber;
	}
	
	
	@Override
	public boolean equals( Object o )
	{
		if( this == o )
		{
			return true;
		}
		// Comparing getClass() rather than using instanceof means an instance of a subclass never
		// equals a PassNew, even with identical fields.
		if( o == null || getClass() != o.getClass() )
		{
			return false;
		}
		PassNew pass = ( PassNew )o;
		// Objects.equals counts two nulls as equal, so two passes that both lack remainingClaims
		// or mobileNumber can still be equal.
		return Objects.equals( this.purchaserId, pass.purchaserId ) &&
			   Objects.equals( this.tdlEventId, pass.tdlEventId ) &&
			   Objects.equals( this.tdlTicketId, pass.tdlTicketId ) &&
			   Objects.equals( this.tdlOrderId, pass.tdlOrderId ) &&
			   Objects.equals( this.tdlPositionId, pass.tdlPositionId ) &&
			   Objects.equals( this.remainingClaims, pass.remainingClaims ) &&
			   Objects.equals( this.event, pass.event ) &&
			   Objects.equals( this.mobileNumber, pass.mobileNumber );
	}
	
	
	@Override
	public int hashCode()
	{
		// Hashes the same eight fields that equals compares, so equal instances get equal hash
		// codes.
		return Objects
			.hash( purchaserId, tdlEventId, tdlTicketId, tdlOrderId, tdlPositionId, remainingClaims, event,
				   mobileNumber );
	}
	
	
	@Override
	public String toString()
	{
		// Produces one labelled line per field inside a "class PassNew { ... }" block; nested
		// objects are indented by toIndentedString.
		StringBuilder sb = new StringBuilder();
		sb.append( "class PassNew {\n" );
		
		sb.append( "    purchaserId: " ).append( toIndentedString( purchaserId ) ).append( "\n" );
		sb.append( "    tdlEventId: " ).append( toIndentedString( tdlEventId ) ).append( "\n" );
		sb.append( "    tdlTicketId: " ).append( toIndentedString( tdlTicketId ) ).append( "\n" );
		sb.append( "    tdlOrderId: " ).append( toIndentedString( tdlOrderId ) ).append( "\n" );
		sb.append( "    tdlPositionId: " ).append( toIndentedString( tdlPositionId ) ).append( "\n" );
		sb.append( "    remainingClaims: " ).append( toIndentedString( remainingClaims ) ).append( "\n" );
		sb.append( "    event: " ).append( toIndentedString( event ) ).append( "\n" );
		sb.append( "    mobileNumber: " ).append( toIndentedString( mobileNumber ) ).append( "\n" );
		sb.append( "}" );
		return sb.toString();
	}
	
	
	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString( Object o )
	{
		if( o == null )
		{
			// A missing field prints as the literal text null instead of throwing.
			return "null";
		}
		// An Event whose toString is "class Event {\n    id: 7\n}" becomes "class Event {\n
		// id: 7\n    }", so it nests one level under its "event:" label.
		return o.toString().replace( "\n", "\n    " );
	}
	
	
	@Override
	public int describeContents()
	{
		// 0 means the parcel carries no file descriptors.
		return 0;
	}
	
	
	@Override
	public void writeToParcel( Parcel source, int flags )
	{
		// writeValue tags each value with its type, so null fields go through the Parcel intact
		// and are returned as null.
		source.writeValue( purchaserId );
		source.writeValue( tdlEventId );
		source.writeValue( tdlTicketId );
		source.writeValue( tdlOrderId );
		source.writeValue( tdlPositionId );
		source.writeValue( remainingClaims );
		source.writeValue( event );
		source.writeValue( mobileNumber );
	}
	
	
	/**
	 * Package-private and used by CREATOR; it must read the fields in exactly the order
	 * writeToParcel writes them, or values land in the wrong fields and the casts fail.
	 */
	PassNew( Parcel in )
	{
		// A null class loader is enough for String and Integer, which the platform can rebuild
		// without it.
		this.purchaserId = ( String )in.readValue( null );
		this.tdlEventId = ( String )in.readValue( null );
		this.tdlTicketId = ( String )in.readValue( null );
		this.tdlOrderId = ( String )in.readValue( null );
		this.tdlPositionId = ( String )in.readValue( null );
		this.remainingClaims = ( Integer )in.readValue( null );
		// Event is an app class, so its own class loader is passed for the Parcel to find and
		// rebuild it.
		this.event = ( Event )in.readValue( Event.class.getClassLoader() );
		this.mobileNumber = ( String )in.readValue( null );
	}
	
	
	/**
	 * Android looks up this static CREATOR field to rebuild PassNew objects from a Parcel.
	 */
	public static final Parcelable.Creator<PassNew> CREATOR = new Parcelable.Creator<PassNew>()
	{
		@Override
		public PassNew createFromParcel( Parcel source )
		{
			return new PassNew( source );
		}
		
		
		@Override
		public PassNew[] newArray( int size )
		{
			// The array comes back filled with nulls; the Parcel fills the slots afterwards.
			return new PassNew[ size ];
		}
	};
}
