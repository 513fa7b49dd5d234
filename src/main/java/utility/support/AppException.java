package utility.support;

/** An application error with a message for the user. */
public class AppException extends Exception {

	public AppException()
	{
		super();
	}

	public AppException(String message)
	{
		super(message);
	}

	/**
	 * Defaults to "", so getCode never gives null after the first two constructors.
	 */
	String code = "";

	/** A message with an error code. */
	public AppException(String message, String code)
	{
		super(message);
		this.code = code;
	}

	public String getCode()
	{
		return code;
	}
}
