/*
 * Lists policies with rider conclusions in the year given by args[0]. For each one it fetches the
 * policy's master data through a remote search service and recomputes the premium with a premium
 * service. It then reports receipt-control rows in three tables whose stored premium is above that
 * figure. The policy list built in the first loop drives all later calls, and prem and extra are
 * reset for each policy.
 */
import java.util.Vector;

import layout.master.Rdependent;
import layout.master.Rordmast;
import layout.master.Rrider;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import utility.rteutility.PublicRte;

class ListVoidRider {
	public static void main(String[] args) {
		Mrecord conclude = Masic.opens("postconcluderider@cunderwrite");
		Mrecord rider = Masic.opens("rider@mstpolicy");
		Mrecord ctrl = Masic.opens("orctrl@receipt");
		ctrl.start(1);
		Mrecord his2551 = Masic.opens("orctrl2551@receipt");
		his2551.start(1);
		Mrecord his2552 = Masic.opens("orctrl2552@receipt");
		his2552.start(1);
		String oldpolicyno = "";
		Vector vpol = new Vector();
		for ( boolean have=conclude.first(); have; have=conclude.next() ) {
			// The first four characters of concludeDate must equal args[0] exactly.
			if ( conclude.get("concludeDate").substring(0,4).compareTo(args[0]) == 0 ) {
				if ( rider.equal(conclude.get("policyNo")+conclude.get("riderType")) ) {
				}
				// Only a policy number equal to the previous record's is skipped, so a policy
				// appears once only when its conclude records are adjacent.
				if ( conclude.get("policyNo").compareTo(oldpolicyno) == 0 ) continue;
				oldpolicyno = conclude.get("policyNo");
				vpol.add(conclude.get("policyNo"));
			}
		}
		Vector riders = null;
		for ( int ipol=0; ipol<vpol.size(); ipol++ ) {
			String prem = "0";
			String extra = "0";
			String policyno = (String)vpol.elementAt(ipol);
			Result result = PublicRte.getResult("blmaster", "rte.ForwardRequest", new Object[]{"searchmaster","rte.search.master.SearchMasterDetail",new String[]{"O", policyno, "A"}});
			if ( result.status() != 0 ) {
				System.out.println("Error "+(String)result.value());
				continue;
			} else {
				// The reply is an array of vectors: index 0 holds the master bytes, 1 the riders,
				// 2 the dependents, 5 the quotation and 6 data passed straight to the premium
				// service.
				Vector vector[] = (Vector[])result.value();
				Rordmast master = new Rordmast();
				master.setRecord((byte[])vector[0].elementAt(0));
				riders = new Rrider().setRecord((Vector)vector[1].elementAt(0));
				Rdependent dependent = new Rdependent();
				Vector vdepend = new Vector();
				// The dependent list stays empty when the reply has none, so the premium service
				// still receives a vector.
				if ( vector[2].isEmpty() == false ) {
					vdepend = dependent.setRecord((Vector)vector[2].elementAt(0));
				}
				Vector vrider = new Vector();
				for ( int irider=0; irider<riders.size(); irider++ ) {
					Record myrider = (Record)riders.elementAt(irider);
					int riderstatus = myrider.get("riderStatus").charAt(0);
					// Riders with status X get their status date set to the policy's effective
					// date before their bytes go to the premium service.
					if ( riderstatus == 'X' ) {
						myrider.set("riderStatusDate",master.get("effectiveDate"));
					}
					vrider.add(myrider.getBytes());
				}
				Vector vec = (Vector)vector[5].elementAt(0);
				byte quot[] = null;
				// When the vector is empty, quot is sent as null.
				if ( vec.isEmpty() ) {
				} else {
					quot = (byte[])vec.elementAt(0);
				}
				Result reps = PublicRte.getResult("blmaster","rte.bl.master.RteMasterServicePremium", new Object[]{(byte[])vector[0].elementAt(0),quot,vrider,(Vector)vector[6].elementAt(0),vdepend,"0101",Boolean.TRUE});
				if ( reps.status() != 0 ) {
					System.out.println("Error 2 = "+(String)reps.value());
					continue;
				}

				// The reply is read only when the status is zero, and each row is then cast to
				// String[].
				Vector v = (Vector)reps.value();
				for ( int irep = 0; irep<v.size(); irep++ ) {
					String[] r = (String[])v.elementAt(irep);
					// prem combines columns 1 and 2 of every reply row, while extra takes only
					// column 2.
					prem = M.addnum(M.addnum(prem,r[1]),r[2]);
					extra = M.addnum(extra,r[2]);
				}
				System.out.println("------------------ "+policyno+" -------------------");
				// The scan starts from the policy number and breaks at the first row of another
				// policy.
				for ( boolean have=ctrl.great(policyno); have; have=ctrl.next() ) {
					if ( ctrl.get("policyNo").compareTo(policyno) != 0 ) break;
					// Rows whose original status begins with 'A' are skipped, and only current
					// statuses starting with P, B or E are kept.
					if ( "A".indexOf(ctrl.get("originalStatus").charAt(0)) >= 0 ) continue;
					if ( "PBE".indexOf(ctrl.get("currentStatus").charAt(0)) < 0 ) continue;
					// Only rows whose stored premium compares above the recomputed prem are
					// printed and have premium set to it.
					if ( M.cmps(ctrl.get("premium"),prem) <= 0 ) continue;
					System.out.println(policyno+" "+master.get("mode")+" "+ctrl.get("payPeriod")+" "+ctrl.get("rpNo")+" "+ctrl.get("premium")+" "+ctrl.get("extraPrem")+" "+prem+" "+extra+" "+ctrl.get("currentStatus")+" "+ctrl.get("originalStatus")); 
					ctrl.set("premium",M.setlen(prem,9));
				}
				for ( boolean have=his2552.equalGreat(policyno); have; have=his2552.next() ) {
					if ( his2552.get("policyNo").compareTo(policyno) != 0 ) break;
					if ( "A".indexOf(his2552.get("originalStatus").charAt(0)) >= 0 ) continue;
					if ( "PBE".indexOf(his2552.get("currentStatus").charAt(0)) < 0 ) continue;
					if ( M.cmps(his2552.get("premium"),prem) <= 0 ) continue;
					System.out.println(policyno+" his2552 "+master.get("mode")+" "+his2552.get("payPeriod")+" "+his2552.get("rpNo")+" "+his2552.get("premium")+" "+his2552.get("extraPrem")+" "+prem+" "+extra+" "+his2552.get("currentStatus")+" "+his2552.get("originalStatus")); 
					his2552.set("premium",M.setlen(prem,9));
				}
				// Unlike the two scans above, this one does not filter on current status.
				for ( boolean have=his2551.equalGreat(policyno); have; have=his2551.next() ) {
					if ( his2551.get("policyNo").compareTo(policyno) != 0 ) break;
					if ( "A".indexOf(his2551.get("originalStatus").charAt(0)) >= 0 ) continue;
					if ( M.cmps(his2551.get("premium"),prem) <= 0 ) continue;
					System.out.println(policyno+" his2551 "+master.get("mode")+" "+his2551.get("payPeriod")+" "+his2551.get("rpNo")+" "+his2551.get("premium")+" "+his2551.get("extraPrem")+" "+prem+" "+extra+" "+his2551.get("currentStatus")+" "+his2551.get("originalStatus")); 
					his2551.set("premium",M.setlen(prem,9));
				}
			
			}
		}
		conclude.close();
		rider.close();
	}
}
