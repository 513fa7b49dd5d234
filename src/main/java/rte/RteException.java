package rte;

/**
 * A task failure that carries the status the host returns with the message (the message becomes
 * the value of the Result). Mrte.exit throws one (Mrte.Exit), so tasks that catch RteException
 * read the exit status (CheckForRegion, CheckForBankMRTA); it is unchecked because exit may be
 * called anywhere.
 */
public class RteException extends RuntimeException
{
	private int status;

	public RteException(String message, int status)
	{
		super(message);
		this.status = status;
	}

	public RteException(String message)
	{
		// Without a status the failure is -1, the same status Mrte gives a failure that has none.
		this(message, -1);
	}

	public int status()
	{
		return status;
	}
}
