package utility.underwrite.hdcard;

import java.util.Vector;
import manit.Masic;
import manit.Record;

/**
 * One health-card request as the hdcard tasks hand it to the screens: the request record
 * (hdcard_replace@cunderwrite), its process rows (hdcard_process, in key order), the insured's
 * name and the free-card cause text. The screens that read the item are not in the project, so
 * the item carries those four parts in the order the constructor takes them.
 */
public class HdCardRequest
{
  Record request;
  Vector process;
  String insuredName;
  String freeCause;

  /**
   * The request for the free card a policy is owed through CRM (hdcard_card2543 flag "*"): no
   * replace request exists for it, so its request record is a blank hdcard_replace record
   * holding only the policy number, with no process rows and no cause text.
   */
  public static HdCardRequest getCRMRequest(String policyNo, String insuredName)
  {
    Record r = new Record(Masic.layout("hdcard_replace@cunderwrite"));
    r.set(' ');
    r.set("policyNo", policyNo == null ? "" : policyNo);
    return new HdCardRequest(r, new Vector(), insuredName, "");
  }

  /** The request as one item: {request record, Vector of process records, insured name, free cause}. */
  public Vector getDataItem()
  {
    // Screens read by position: 0 request, 1 process rows, 2 insured name, 3 free cause.
    Vector v = new Vector();
    v.addElement(request);
    v.addElement(process);
    v.addElement(insuredName);
    v.addElement(freeCause);
    return v;
  }

  public HdCardRequest(Record request, Vector process, String insuredName, String freeCause)
  {
    this.request = request;
    // Nulls are replaced here, so only the request record in the item can be null.
    this.process = process == null ? new Vector() : process;
    this.insuredName = insuredName == null ? "" : insuredName;
    this.freeCause = freeCause == null ? "" : freeCause;
  }
}
