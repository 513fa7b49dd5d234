package rte;

/**
 * A task failure that carries the status the host returns with the message (the message becomes
 * the value of the Result).
 */
public class RteException extends Exception
{
	private int status;

	public RteException(String message, int status)
	{
		super(message);
		this.status = status;
	}

	public RteException(String message)
	{
		this(message, -1);
	}

	public int status()
	{
		return status;
	}
}
