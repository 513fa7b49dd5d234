package utility.mail;

import java.util.Vector;

/**
 * A mail to send through PostMan: sender, receivers, subject, content (HTML when it starts with
 * a tag, else plain text) and attached files (paths).
 */
public class TLMail {

	String sender = "";
	String subject = "";
	String content = "";
	Vector receivers = new Vector();
	Vector files = new Vector();

	public TLMail()
	{
	}

	/** A mail from sender with this subject to each address of receivers. */
	public TLMail(String sender, String subject, Vector receivers)
	{
		setSender(sender);
		setSubject(subject);
		// A null list is allowed and blank entries are skipped. Entries that are not Strings throw
		// ClassCastException.
		for (int i = 0; receivers != null && i < receivers.size(); i++)
			addReceiver((String) receivers.elementAt(i));
	}

	public void addReceiver(String address)
	{
		// Null or blank addresses are dropped so that no empty RCPT is sent. Addresses are stored
		// trimmed.
		if (address != null && address.trim().length() > 0)
			receivers.addElement(address.trim());
	}

	public void attachFile(String path)
	{
		if (path != null && path.trim().length() > 0)
			files.addElement(path.trim());
	}

	public void setContent(String content)
	{
		// Content is kept untrimmed; PostMan trims it only to decide whether it is HTML.
		this.content = content == null ? "" : content;
	}

	public void setSender(String sender)
	{
		// The sender is trimmed; the subject is kept as given.
		this.sender = sender == null ? "" : sender.trim();
	}

	public void setSubject(String subject)
	{
		this.subject = subject == null ? "" : subject;
	}
}
