// Stand-in for the framework's date field (manit.Dfield): a Tfield of 8 digits holding a date as
// the program keeps it (YYYYMMDD, Thai year); the flag says whether the year is the Thai (Buddhist) one.
package manit;

public class Dfield extends Tfield
{
	boolean thaiYear;

	public Dfield(boolean thaiYear)
	{
		super();
		this.thaiYear = thaiYear;
		setLimit(8);
	}

	protected boolean accept(char c)
	{
		return c >= '0' && c <= '9';
	}
}
