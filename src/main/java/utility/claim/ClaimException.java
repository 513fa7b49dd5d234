package utility.claim;

/** An error of the claim system, with its message. */
public class ClaimException extends Exception {

	/**
	 * Without a message, getMessage() returns null.
	 */
	public ClaimException()
	{
		super();
	}

	public ClaimException(String message)
	{
		super(message);
	}
}
