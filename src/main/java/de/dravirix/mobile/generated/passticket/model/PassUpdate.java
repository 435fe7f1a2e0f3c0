/*
 * Holds a pass update that carries a required State and an optional cancellation flag. An instance
 * made by the no-argument constructor starts in State.ASSIGNED. equals and hashCode use both
 * fields. The two fields go into a Parcel in the order state, cancellationAllowed, and the Parcel
 * constructor reads them back in that same order.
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

public class PassUpdate implements Parcelable, Serializable
{
	private static final long serialVersionUID = 1L;
	
	public static final String SERIALIZED_NAME_STATE = "state";
	@SerializedName( SERIALIZED_NAME_STATE )
	private State state = State.ASSIGNED;
	
	public static final String SERIALIZED_NAME_CANCELLATION_ALLOWED = "cancellationAllowed";
	@SerializedName( SERIALIZED_NAME_CANCELLATION_ALLOWED )
	private Boolean cancellationAllowed;
	
	
	public PassUpdate()
	{}
	
	
	/**
	 * Returns this so that calls can be chained, e.g. new
	 * PassUpdate().state(s).cancellationAllowed(true).
	 */
	public PassUpdate state( State state )
	{
		
		this.state = state;
		return this;
	}
	
	
	/**
	 * Get state
	 *
	 * @return state
	 **/
	@ApiModelProperty( required = true, value = "" )
	@Nonnull
	
	
	public State getState()
	{
		return state;
	}
	
	
	public void setState( State state )
	{
		this.state = state;
	}
	
	
	public PassUpdate cancellationAllowed( Boolean cancellationAllowed )
	{
		
		this.cancellationAllowed = cancellationAllowed;
		return this;
	}
	
	
	/**
	 * Get cancellationAllowed
	 *
	 * @return cancellationAllowed
	 **/
	@ApiModelProperty( required = false, value = "" )
	@Nullable
	
	
	public Boolean getCancellationAllowed()
	{
		return cancellationAllowed;
	}
	
	
	public void setCancellationAllowed( Boolean cancellationAllowed )
	{
		this.cancellationAllowed = cancellationAllowed;
	}
	
	
	@Override
	public boolean equals( Object o )
	{
		if( this == o )
		{
			return true;
		}
		// The exact class must match, so an instance of a subclass is never equal to a PassUpdate.
		if( o == null || getClass() != o.getClass() )
		{
			return false;
		}
		PassUpdate passUpdate = ( PassUpdate )o;
		return Objects.equals( this.state, passUpdate.state ) &&
			   Objects.equals( this.cancellationAllowed, passUpdate.cancellationAllowed );
	}
	
	
	@Override
	public int hashCode()
	{
		// Uses the same two fields as equals, so equal updates hash alike.
		return Objects.hash( state, cancellationAllowed );
	}
	
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append( "class PassUpdate {\n" );
		
		sb.append( "    state: " ).append( toIndentedString( state ) ).append( "\n" );
		sb.append( "    cancellationAllowed: " ).append( toIndentedString( cancellationAllowed ) ).append( "\n" );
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
			return "null";
		}
		// Indents each line break by four spaces, so a multi-line state text nests under its
		// label.
		return o.toString().replace( "\n", "\n    " );
	}
	
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	
	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// The order here must match the reads in the Parcel constructor.
		dest.writeValue( this.state );
		dest.writeValue( this.cancellationAllowed );
	}
	
	
	PassUpdate( android.os.Parcel in )
	{
		// The value from the Parcel replaces the ASSIGNED default, including a null that was
		// written.
		this.state = ( de.dravirix.mobile.generated.passticket.model.State )in
			.readValue( de.dravirix.mobile.generated.passticket.model.State.class.getClassLoader() );
		this.cancellationAllowed = ( Boolean )in.readValue( null );
	}
	
	
	/**
	 * Android uses this CREATOR to rebuild PassUpdate instances and arrays from a Parcel.
	 */
	public static final Creator<PassUpdate> CREATOR = new Creator<PassUpdate>()
	{
		@Override
		public PassUpdate createFromParcel( android.os.Parcel source )
		{
			return new PassUpdate( source );
		}
		
		
		@Override
		public PassUpdate[] newArray( int size )
		{
			return new PassUpdate[ size ];
		}
	};
}
