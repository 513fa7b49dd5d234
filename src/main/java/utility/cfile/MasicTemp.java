package utility.cfile;

/** A Masic temp file of text fields (the same as TempMasic). */
public class MasicTemp extends TempMasic
{
  public MasicTemp(String[] fields, int[] lengths)
  {
    // Adds nothing to what TempMasic's constructor does.
    super(fields, lengths);
  }
}
