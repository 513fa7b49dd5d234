package utility.underwrite.newcase;

import java.util.Vector;

import manit.Record;

/**
 * The riders of one new-business application, gathered as NB.RIDER records (insertRider adds a
 * copy); get gives them in the order added.
 */
public class NBrider
{
  private Vector riders = new Vector();

  public NBrider()
  {
  }

  public NBrider(Record rider)
  {
    insertRider(rider);
  }

  public NBrider(boolean main, Record rider, Record extra)
  {
    insertRider(rider);
  }

  public void insertRider(Record rider)
  {
    // A null rider is skipped, so get can return fewer records than were inserted.
    if (rider != null)
      riders.addElement(rider.copy());
  }

  public Record[] get()
  {
    // The result is a new array each call. With no riders it has length zero.
    Record[] r = new Record[riders.size()];
    riders.copyInto(r);
    return r;
  }
}
