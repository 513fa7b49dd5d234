package utility.com.unitlink;

import java.util.ArrayList;

import layout.unitlink.master.Rider;
import layout.unitlink.master.RiderRecord;
import layout.unitlink.master.SubUnitlink;
import layout.unitlink.master.UnitLink;
import layout.unitlink.master.UnitLinkRecord;

import manit.Masic;
import manit.Mrecord;

import rte.bl.dataaccess.BeanRecord;

/**
 * Reads the master of one unit-linked policy from the unit-link files: the policy row
 * (unitlink@unitlink), its premium parts (subunitlink@unitlink) and its riders (rider@unitlink).
 */
public class UnitLinkMaster
{
  /** The master of the policy; its unit link is null when the policy is not on file. */
  public static layout.unitlink.master.UnitLinkMaster searchByPolicy(String policyNo) throws Exception
  {
    layout.unitlink.master.UnitLinkMaster mst = new layout.unitlink.master.UnitLinkMaster();
    Mrecord ul = Masic.opens("unitlink@unitlink");
    // A copy is taken before the file is closed. With no row, the unit link stays null.
    if (ul.equal(policyNo))
      mst.setUnitLink(UnitLinkRecord.getUnitLink(ul.copy()));
    ul.close();
    ArrayList<SubUnitlink> sub = new ArrayList<SubUnitlink>();
    Mrecord su = Masic.opens("subunitlink@unitlink");
    // Reads from the first row keyed by the policy until a row of another policy or the end. A
    // policy with no rows gives an empty list.
    for (boolean ok = su.equal(policyNo); ok && su.get("policyNo").trim().equals(policyNo.trim()); ok = su.next())
      sub.add((SubUnitlink) BeanRecord.toBean(su.copy(), SubUnitlink.class));
    su.close();
    mst.setSubUnitlink(sub);
    ArrayList<Rider> rider = new ArrayList<Rider>();
    Mrecord rd = Masic.opens("rider@unitlink");
    // Same walk as above: every rider row of the policy, in key order.
    for (boolean ok = rd.equal(policyNo); ok && rd.get("policyNo").trim().equals(policyNo.trim()); ok = rd.next())
      rider.add(RiderRecord.getRider(rd.copy()));
    rd.close();
    mst.setRider(rider);
    return mst;
  }
}
