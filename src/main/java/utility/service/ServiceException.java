package utility.service;

/** An error of the service system's calls, with its message. */
public class ServiceException extends Exception {

	public ServiceException()
	{
		super();
	}

	/**
	 * message is the text getMessage gives back.
	 */
	public ServiceException(String message)
	{
		super(message);
	}
}
