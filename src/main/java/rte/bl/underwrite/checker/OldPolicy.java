package rte.bl.underwrite.checker;

import java.util.Vector;

import manit.Record;

/**
 * One policy the insured already holds, as the branch checker reads it on the check date: the
 * policy kind ('O' ordinary, 'I' industrial, 'W' whole life), its master record and its riders
 * ({riderType, riderSum, premium, riderStatus, riderStatusDate} each).
 */
public class OldPolicy
{
  public String checkDate;
  public char type;
  public Record master;
  public Vector riders;

  public OldPolicy(String checkDate, char type, Record master, Vector riders)
  {
    this.checkDate = checkDate;
    this.type = type;
    // The master is copied, so later reads into the caller's record leave it unchanged. Riders are
    // kept as given, and null becomes empty.
    this.master = master == null ? null : master.copy();
    this.riders = riders == null ? new Vector() : riders;
  }
}
