package utility.underwrite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import insure.PlanType;
import manit.MasicOutputStream;
import manit.Record;
import utility.cfile.RRecord;
import utility.cfile.TempFile;
import utility.underwrite.tempfile.*;
import utility.underwrite.worksheet.Tpayment;

/**
 * One application with everything loaded for underwriting: the application row (app), its
 * bank detail, guardian, mother, family and address rows, and temp files of riders, names,
 * phones, payers, beneficiaries, history policies, claims, HIV and other rows.
 *
 * The set travels between tasks in serialized form: sent() gives one list of record bytes per
 * part, in the fixed order of PARTS, then a list of the yymm and appno bytes, and new
 * AppSet(list) rebuilds it with its yymm and appno; send(out) writes the same
 * parts to a temp stream (a part count, then per part a record count and each record's length
 * and bytes) and new AppSet(name) reads such a stream back. new AppSet(ArrayList of Records)
 * builds a set from transaction rows: the first row is the application and each further row
 * goes to the part whose layout has all its fields.
 */
public class AppSet extends ClientApp
{
  public String yymm = "";
  public String appno = "";
  public String comment = "";
  public Vector checkOut = new Vector();

  public TmpAppln app = new TmpAppln();
  public TmpBankAppDet bdet = new TmpBankAppDet();
  public TmpGuardian hkbn = new TmpGuardian();
  public TmpMother mother = new TmpMother();
  public TmpFamily family = new TmpFamily();
  public TmpAdr contact = new TmpAdr();
  public TmpAdr local = new TmpAdr();
  public TmpFAdr office = new TmpFAdr();
  public TmpFAdr current = new TmpFAdr();
  public TmpFAdr local_2 = new TmpFAdr();
  public TmpRenewPremium brenew = new TmpRenewPremium();
  public TmpBankTransfer bnftrans = new TmpBankTransfer();

  public TempFile tRider = TmpRider.tempfile();
  public TempFile tPayment = Tpayment.tempfile();
  public TempFile fatca = TmpFatca.tempfile();
  public TempFile tName = TmpName.tempfile();
  public TempFile tHpol = TmpHpol.tempfile();
  public TempFile tBnf = TmpBnf.tempfile();
  public TempFile tPayer = TmpPayer.tempfile();
  public TempFile tPhone = TmpPayerPhone.tempfile();
  public TempFile tLocal = TmpPhone.tempfile();
  public TempFile tContact = TmpPhone.tempfile();
  public TempFile tOffice = TmpPhone.tempfile();
  public TempFile tCurrent = TmpPhone.tempfile();
  public TempFile temLocal = TmpEmail.tempfile();
  public TempFile temContact = TmpEmail.tempfile();
  public TempFile temOffice = TmpEmail.tempfile();
  public TempFile temCurrent = TmpEmail.tempfile();
  public TempFile tHiv = TmpHiv.tempfile();
  public TempFile tDpd = TmpDpd.tempfile();
  public TempFile tImp = TmpImp.tempfile();
  public TempFile tHclaim = TmpHclaim.tempfile();
  public TempFile tHclaimDet = TmpHclaimDet.tempfile();
  public TempFile tHyellow = TmpHyellow.tempfile();
  public TempFile tHyellowDet = TmpHyellowDet.tempfile();
  public TempFile tHAns = TmpHAns.tempfile();
  public TempFile tJob = TmpJob.tempfile();

  public AppSet()
  {
    // Such a set sends empty lists for these three parts, and AppSet(list) turns them back into
    // null.
    office = current = local_2 = null;
  }

  /** Rebuilds a set from the lists of record bytes given by sent(). */
  public AppSet(ArrayList list)
  {
    // Transaction rows are told apart from sent()'s lists of byte lists by the first element.
    if (list.size() > 0 && list.get(0) instanceof Record)
    {
      fromRecords(list);
      return;
    }
    // List i fills part i, so parts() must keep the order the set was sent in; a part added
    // anywhere but the end shifts every later part.
    Object[] parts = parts();
    // A shorter list leaves the later parts empty; the id list after the parts is read below.
    for (int i = 0; i < parts.length && i < list.size(); i++)
    {
      ArrayList rows = (ArrayList) list.get(i);
      for (int j = 0; j < rows.size(); j++)
        putPart(parts[i], (byte[]) rows.get(j));
    }
    if (list.size() > parts.length)
    {
      // The id list holds yymm, then appno, as sent() adds them; bytes are decoded with the
      // platform charset, as getBytes encoded them.
      yymm = new String((byte[]) ((ArrayList) list.get(parts.length)).get(0));
      appno = new String((byte[]) ((ArrayList) list.get(parts.length)).get(1));
    }
    // A set loaded without a guardian (hkbn null) was sent with no guardian row.
    if (list.size() > 2 && ((ArrayList) list.get(2)).size() == 0)
      hkbn = null;
    // So was one loaded without an office, current or local_2 address.
    if (list.size() > 9 && ((ArrayList) list.get(7)).size() == 0)
      office = null;
    if (list.size() > 9 && ((ArrayList) list.get(8)).size() == 0)
      current = null;
    if (list.size() > 9 && ((ArrayList) list.get(9)).size() == 0)
      local_2 = null;
  }

  /** Reads a set written by send() to the temp stream of that name. */
  public AppSet(String name) throws IOException
  {
    java.io.DataInputStream in = new java.io.DataInputStream(new manit.MasicInputStream(name));
    try
    {
      Object[] parts = parts();
      // n counts every list written, the id list included.
      int n = in.readInt();
      for (int i = 0; i < n && i < parts.length; i++)
      {
        int rows = in.readInt();
        for (int j = 0; j < rows; j++)
        {
          byte[] b = new byte[in.readInt()];
          in.readFully(b);
          putPart(parts[i], b);
        }
      }
      // The id list is present only when the stream holds more lists than there are parts.
      if (n > parts.length)
      {
        // Row count of the id list (2, as sent() writes it), not needed here.
        in.readInt();
        byte[] y = new byte[in.readInt()];
        in.readFully(y);
        byte[] a = new byte[in.readInt()];
        in.readFully(a);
        yymm = new String(y);
        appno = new String(a);
      }
    }
    finally
    {
      // Closed on a failed read too; a stream cut short ends in an EOFException.
      in.close();
    }
  }

  private Object[] parts()
  {
    return new Object[] { app, bdet, hkbn, mother, family, contact, local, office, current, local_2, brenew, bnftrans,
        tRider, tPayment, fatca, tName, tHpol, tBnf, tPayer, tPhone, tLocal, tContact, tOffice, tCurrent,
        temLocal, temContact, temOffice, temCurrent, tHiv, tDpd, tImp, tHclaim, tHclaimDet, tHyellow,
        tHyellowDet, tHAns, tJob };
  }

  /**
   * A temp file gains one row per byte array; a single record is overwritten, so a second array
   * for it replaces the first.
   */
  private static void putPart(Object part, byte[] b)
  {
    if (part instanceof TempFile)
    {
      TempFile t = (TempFile) part;
      // A fresh copy per row, so the template record is never the one filled.
      Record r = t.tempRecord().copy();
      r.putBytes(b);
      t.insertRecord(r);
    }
    else
      ((Record) part).putBytes(b);
  }

  private void fromRecords(ArrayList rows)
  {
    // Row 0 is always taken as the application, whatever its layout.
    moveFields((Record) rows.get(0), app);
    Object[] parts = parts();
    for (int i = 1; i < rows.size(); i++)
    {
      Record r = (Record) rows.get(i);
      String[] f = r.layout().fieldName();
      // From 1 to skip app. The first part in parts() order whose layout has every field of the
      // row takes it, so rows that fit parts of the same layout all go to the first: contact
      // before local, tLocal before tContact, tOffice and tCurrent. A row no part fits is dropped.
      for (int p = 1; p < parts.length; p++)
      {
        // For a temp file a fresh row is filled, and inserted only when the layout fits.
        Record target = parts[p] instanceof TempFile ? ((TempFile) parts[p]).tempRecord().copy() : (Record) parts[p];
        boolean all = true;
        for (int k = 0; k < f.length && all; k++)
          all = target.layout().hasField(f[k]);
        if (!all)
          continue;
        moveFields(r, target);
        if (parts[p] instanceof TempFile)
          ((TempFile) parts[p]).insertRecord(target);
        break;
      }
    }
    // appno comes from the application row; yymm stays "".
    appno = app.get("applicationNo").trim();
  }

  static void moveFields(Record from, Record to)
  {
    // Only fields present in both layouts are copied; other fields of to keep their values.
    String[] f = to.layout().fieldName();
    for (int i = 0; i < f.length; i++)
      if (from.layout().hasField(f[i]))
        to.set(f[i], from.get(f[i]));
  }

  /** The set as one list of record bytes per part, in the order of parts(), and a last list of yymm and appno. */
  public ArrayList<ArrayList<byte[]>> sent()
  {
    ArrayList<ArrayList<byte[]>> list = new ArrayList<ArrayList<byte[]>>();
    Object[] parts = parts();
    for (int i = 0; i < parts.length; i++)
    {
      ArrayList<byte[]> rows = new ArrayList<byte[]>();
      // A temp file gives one entry per row, a record one entry, and a null part an empty list,
      // which marks it null when rebuilt.
      if (parts[i] instanceof TempFile)
      {
        Vector all = ((TempFile) parts[i]).allData();
        for (int j = 0; j < all.size(); j++)
          rows.add(((Record) all.elementAt(j)).getBytes());
      }
      else if (parts[i] != null)
        rows.add(((Record) parts[i]).getBytes());
      list.add(rows);
    }
    // Always two entries, yymm then appno, after the parts.
    ArrayList<byte[]> ids = new ArrayList<byte[]>();
    ids.add(yymm.getBytes());
    ids.add(appno.getBytes());
    list.add(ids);
    return list;
  }

  /** Writes the set to a temp stream, to be read back with new AppSet(out.name()). */
  public void send(MasicOutputStream out) throws IOException
  {
    java.io.DataOutputStream d = new java.io.DataOutputStream(out);
    ArrayList<ArrayList<byte[]>> list = sent();
    // Layout: list count, then per list a row count and each row as length and bytes, as
    // AppSet(String) reads it.
    d.writeInt(list.size());
    for (int i = 0; i < list.size(); i++)
    {
      ArrayList<byte[]> rows = list.get(i);
      d.writeInt(rows.size());
      for (int j = 0; j < rows.size(); j++)
      {
        d.writeInt(rows.get(j).length);
        d.write(rows.get(j));
      }
    }
    // Flushed, not closed: the caller owns out.
    d.flush();
  }

  /** The rider row of a rider type (tRider), or null. */
  public Record findRider(String riderType)
  {
    Vector all = tRider.allData();
    for (int i = 0; i < all.size(); i++)
    {
      Record r = (Record) all.elementAt(i);
      // Both sides are trimmed; the first match wins.
      if (r.get("riderType").trim().equals(riderType.trim()))
        return r;
    }
    return null;
  }

  /** The history policy row (tHpol) of a reference number, or null. */
  public Record getHpol(String referenceNo)
  {
    Vector all = tHpol.allData();
    for (int i = 0; i < all.size(); i++)
    {
      Record r = (Record) all.elementAt(i);
      // Both sides are trimmed; the first match wins.
      if (r.get("referenceNo").trim().equals(referenceNo.trim()))
        return r;
    }
    return null;
  }

  /**
   * Sums of the insured over the selected history policies plus this application, by the index
   * its callers read: 0 insured (life), 1 medical, 2 kb, 3 tr, 4 and 5 the insured and medical
   * sums of the history policies alone (ViewTLConsult), 6 rp, 7 acc, 8 pa, 10 credit (bank MRTA
   * plans) and 11 GIO plans (CheckLastDecision, InsertQueueProcess), 12 the insured sum again
   * (CheckBODLastDecision, CheckPOSLastDecision). The medical sum counts every policy, as
   * OrdCheck's medical total does; kb, tr, rp, acc and pa are the riders' sums of the history
   * policies and of this application (TmpHpol.addRider). Rows "*" and "#" and those of another
   * person than the insured are left out, as CheckCondition does (UNW.hisTypeOK "I").
   */
  public String[] medAndCover()
  {
    // Field k is summed into slot k. Slots 0 and 1 both take sumLife; the blank names of 4 and 5
    // sum nothing, as these are copied below.
    String[] fields = { "sumLife", "sumLife", "sumKb", "sumTr", "", "", "sumRp", "sumAcc", "sumPA" };
    // Thirteen slots, 0 to 12; slot 9 stays "0".
    String[] s = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
    Vector all = tHpol.allData();
    for (int i = 0; i < all.size(); i++)
    {
      Record r = (Record) all.elementAt(i);
      String t = r.get("infoType").trim();
      // Only selected rows ("Y") of the insured count.
      if (!UNW.hisTypeOK("I", t) || !r.get("select").trim().equals("Y"))
        continue;
      for (int k = 0; k < fields.length; k++)
      {
        // A slot whose field the row's layout lacks adds nothing.
        if (!r.layout().hasField(fields[k]))
          continue;
        String v = r.get(fields[k]).trim();
        if (v.length() > 0)
          s[k] = manit.M.addnum(s[k], v);
      }
      // Credit and GIO slots add the row's life sum when its plan qualifies.
      planSums(s, r.get("planCode"), r.get("sumLife").trim());
    }
    // Copied before this application's riders and life sum are added, so 4 and 5 hold the history
    // alone.
    s[4] = s[0];
    s[5] = s[1];
    // A scratch row: addRider spreads this application's riders over the rider fields. Only slots
    // from 2 on take from it, so riders never change life or medical.
    TmpHpol own = new TmpHpol();
    own.init();
    all = tRider.allData();
    for (int i = 0; i < all.size(); i++)
    {
      Record r = (Record) all.elementAt(i);
      own.addRider(r.get("riderType"), r.get("sum"), r.get("status"));
    }
    for (int k = 2; k < fields.length; k++)
      if (fields[k].length() > 0)
        s[k] = manit.M.addnum(s[k], own.get(fields[k]).trim());
    String life = app.get("lifeSum").trim();
    // A blank life sum adds nothing, not even to the credit or GIO slots.
    if (life.length() > 0)
    {
      s[0] = manit.M.addnum(s[0], life);
      s[1] = manit.M.addnum(s[1], life);
      planSums(s, app.get("planCode"), life);
    }
    // The final insured sum: history life 100000 plus an application life 50000 gives s[0] and
    // s[12] 150000, while s[4] stays 100000.
    s[12] = s[0];
    return s;
  }

  private static void planSums(String[] s, String planCode, String sum)
  {
    if (PlanType.isBankMRTA(planCode))
      s[10] = manit.M.addnum(s[10], sum);
    if (PlanType.isGIOPlan(planCode))
      s[11] = manit.M.addnum(s[11], sum);
  }
}
