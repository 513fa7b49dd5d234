/*
 * Holds one channel's ID, name and a reference number as text, each starting empty; copy assigns
 * all three into a new bean, and setters accept any reference, null included.
 */
package layout.bean.cunderwrite;

// Bean of one movie_channel@cunderwrite row: one String per layout field.
public class Movie_channelBean {
	/**
	 * The ID is text, so "01" and "1" are distinct values under equals.
	 */
	private String channelID = "";
	private String channelName = "";
	private String referenceNo = "";

	public static Movie_channelBean newInstance() {
		return new Movie_channelBean();
	}

	public Movie_channelBean copy() {
		Movie_channelBean b = new Movie_channelBean();
		b.channelID = channelID;
		b.channelName = channelName;
		b.referenceNo = referenceNo;
		return b;
	}

	public String getChannelID() {
		return channelID;
	}

	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}
}
