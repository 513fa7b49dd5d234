/*
 * Creates, edits or deletes a sales agent's training record and its related rows across eight
 * underwrite tables. The caller passes a Vector whose first element is a type code: "1" for
 * create, "2" for edit, "3" for delete. The elements after it are serialized record bytes, or
 * lists of them, in an order that depends on the type. result decodes those bytes into layout
 * records, opens the tables by name, and copies fields into the open records before each insert,
 * update or delete. Child tables keyed by idNo are rewritten by starting a scan at the id and
 * deleting rows while the id still matches. The method returns a Vector holding "1" after create
 * or edit, "3" after delete, or nothing for any other type.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.underwrite.Rdmsalename;
import layout.underwrite.Rdmsalesemail;
import layout.underwrite.Rdmsalesuspended;
import layout.underwrite.Rdmtsraddress;
import layout.underwrite.Rdmtsremergency;
import layout.underwrite.Rdmtsrhistorywork;
import layout.underwrite.Rdmtsrphone;
import layout.underwrite.Rdmtsrstruct;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

/**
 * Runs as an Mrte request handler: paramOK screens the parameter and result does the work.
 */
public class RptMainTrainTSR extends Mrte {

	@Override
	public boolean paramOK(Object parm) {
		System.out.println("CHK ParamOK");
		if (parm instanceof Vector<?>) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public Object result(Object parm) throws Exception {
		System.out.println("Rte result");
		// The unchecked cast relies on paramOK having accepted only a Vector; element 0 must be a
		// non-null String, or the cast or the equals calls below fail.
		Vector<Object> vdata = ((Vector<Object>) parm);
		Vector<String> vfile = new Vector<String>();	
		String type = (String) vdata.get(0);
		String postName = "";
		String idNo = "";
		// Scratch layout records that decode the byte arrays. raddr, remail and rphone are
		// replaced with fresh instances for each list element, while the emergency, work, struct
		// and suspension records are refilled in place by putBytes.
		Record rsn = new Rdmsalename();
		Record raddr = new Rdmtsraddress();
		Record raddr2 = new Rdmtsraddress();
		Record raddr3 = new Rdmtsraddress();
		Record rphone = new Rdmtsrphone();
		Record remail = new Rdmsalesemail();
		Rdmtsremergency rdmtsremergency = new Rdmtsremergency();
		Rdmtsrhistorywork rdmtsrhistorywork = new Rdmtsrhistorywork();
	    Rdmtsrstruct rdmtsrstruct = new Rdmtsrstruct();
	    Rdmsalesuspended rdmsalesuspended = new Rdmsalesuspended();
	    
	// Element layout differs by type: edit reads the current agent key at 1 and the agent bytes at
	// 2, create reads the agent bytes at 1, and delete reads the agent key at 1 and the idNo at 2.
	// Any other type leaves everything empty.
	if(type.equals("2")){
//		for edit
		System.out.println("type 2 vdata Size : "+vdata.size());
		postName = (String) vdata.get(1);
		rsn.putBytes((byte[])vdata.get(2));
	} else if (type.equals("1")) {
//		for create
		System.out.println("----- create rsn -----");
		rsn.putBytes((byte[])vdata.get(1));
		System.out.println("----- after create rsn -----");
	} else if (type.equals("3")) {
		// delete all
		postName = (String) vdata.get(1);
		idNo = (String) vdata.get(2);
	}

		// The tables are opened for every type, unknown ones included; each Mrecord holds a
		// current-record buffer that set fills and that insert or update writes.
		Mrecord sn = Masic.opens("dmsalename@cunderwrite");
		Mrecord addr = Masic.opens("dmtsraddress@cunderwrite");
		Mrecord email = Masic.opens("dmsalesemail@cunderwrite");
		Mrecord phone = Masic.opens("dmtsrphone@cunderwrite");
		Mrecord emer = Masic.opens("dmtsremergency@cunderwrite");
		Mrecord work = Masic.opens("dmtsrhistorywork@cunderwrite");
		Mrecord stc = Masic.opens("dmtsrstruct@cunderwrite");
		Mrecord sus = Masic.opens("dmsalesuspended@cunderwrite");

	if (type.equals("2")) {
		System.out.println("--- eq type 2 + agent : "+postName);
		System.out.println("--- vdata size Rte : "+vdata.size());
		// The agent is looked up by the postName key from the caller, and the agent field itself
		// is never copied, so the record keeps the key it was found under. If no record matches,
		// no child table is touched, yet "1" is still added below.
		if(sn.equal(postName)){
			System.out.println("--- eq agent "+sn.get("preName")+" rsn " + rsn.get("preName"));
			System.out.println("--- eq agent "+rsn.get("trainDate"));
			sn.set("preName", rsn.get("preName"));
			sn.set("firstName", rsn.get("firstName"));
			sn.set("lastName", rsn.get("lastName"));
			sn.set("nickName", rsn.get("nickName"));
			sn.set("prenameEng", rsn.get("prenameEng"));
			sn.set("firstNameEng", rsn.get("firstNameEng"));
			sn.set("lastNameEng", rsn.get("lastNameEng"));
			sn.set("licenseNo", rsn.get("licenseNo")); 
			sn.set("lcEffectiveDate", rsn.get("lcEffectiveDate")); 
			sn.set("lcExpiryDate", rsn.get("lcExpiryDate"));
			sn.set("channelCode", rsn.get("channelCode"));
			sn.set("opCode", rsn.get("opCode"));
			sn.set("idNo", rsn.get("idNo"));
			sn.set("birthDate", rsn.get("birthDate"));
			sn.set("religion", rsn.get("religion"));
			sn.set("marriageStatus", rsn.get("marriageStatus"));
			sn.set("blood", rsn.get("blood"));
			sn.set("clothesSize", rsn.get("clothesSize"));

			sn.set("educationType", rsn.get("educationType"));
			sn.set("educationData", rsn.get("educationData"));
			sn.set("university", rsn.get("university"));

			sn.set("status", rsn.get("status"));
			sn.set("statusDate", rsn.get("statusDate"));

			sn.set("remark", rsn.get("remark"));

			sn.set("trainDate", rsn.get("trainDate"));
			sn.set("startDate", rsn.get("startDate"));
			sn.set("endDate", rsn.get("endDate"));
			sn.set("newDate", rsn.get("newDate"));
			sn.set("haveLicense", rsn.get("haveLicense"));

			sn.update();
			
			// A false update result is only printed; the method carries on to the child tables and
			// still reports "1".
			if (!sn.update()) {
				System.out.println("Error : " + sn.lastError());
			}
	////////////////EDIT FOR SAVE
	/////////////addr
			System.out.println("vdata Size -: " + vdata.size());
			// Edit lists start at index 3, one position later than in create, because element 1
			// holds postName.
			Vector<byte[]> vFileAddr = (Vector<byte[]>) vdata.get(3);
			
			System.out.println("vFileAddr Size : " + vFileAddr.size());
			// Replace-all: equalGreat starts the scan at the agent's idNo, and the loop deletes
			// rows until the id changes or next reports no more rows. With stored ids A, B, B, C
			// and idNo B, the two B rows go and the scan stops at C. An empty incoming list
			// therefore leaves the agent with no address rows.
			boolean baddr = addr.equalGreat(rsn.get("idNo"));
			while (baddr && addr.get("idNo").equals(rsn.get("idNo"))) {
				 addr.delete();
				 baddr=addr.next();
			}
			if (vFileAddr.size() != 0) {
				System.out.println("----- chk address before loop");
				System.out.println("----- vFileAddr : " + vFileAddr.size());
				for (int i = 0; i < vFileAddr.size(); i++) {
					raddr = new Rdmtsraddress();
					raddr.putBytes((byte[]) vFileAddr.get(i));
					System.out.println("----- chk address after loop");
						// Each inserted row takes idNo from its own bytes, not from rsn, so a row
						// carrying a different id is written under that other id.
						addr.set("idNo", raddr.get("idNo"));
						addr.set("addressType", raddr.get("addressType"));
						addr.set("address", raddr.get("address"));
						addr.set("tumbon", raddr.get("tumbon"));
						addr.set("zipCode", raddr.get("zipCode"));
						addr.insert();
				}
			}
			//////////////// email
			Vector<byte[]> vFileEmail = (Vector<byte[]>) vdata.get(4);
			System.out.println("vFileEmail Size : " + vFileEmail.size());
			boolean be = email.equalGreat(rsn.get("idNo"));
			// Same delete-by-id scan as for addresses, here over the email rows, before the new
			// list is inserted.
			while (be && email.get("idNo").equals(rsn.get("idNo"))) {
				 email.delete();
				 be = email.next();
			}
			if (vFileEmail.size() != 0) {
				System.out.println("----- loop if Email ------");
				for (int i = 0; i < vFileEmail.size(); i++) {
					System.out.println("----- loop for Email ------");
					remail = new Rdmsalesemail();
					remail.putBytes((byte[]) vFileEmail.get(i));
					System.out.println("vFileEmail Size : " + vFileEmail.size());
					System.out.println("idNo : " + remail.get("idNo") + " seq : "+ remail.get("seq"));
					System.out.println("idNo : " + remail.get("idNo") + " seq : "+ remail.get("seq") + " email : "+ remail.get("email"));
					email.set("idNo", remail.get("idNo"));
					email.set("seq", remail.get("seq"));
					email.set("email", remail.get("email"));
					email.insert();
				}
			}

			//// phone
			Vector<byte[]> vFilePhone = (Vector<byte[]>) vdata.get(5);
			System.out.println("vFilePhone Size : " + vFilePhone.size());
			boolean bp = phone.equalGreat(rsn.get("idNo"));
			// Same delete-by-id scan again, clearing every phone row for the agent before the
			// incoming ones are inserted.
			while (bp && phone.get("idNo").equals(rsn.get("idNo"))) {
				phone.delete();
			    bp = phone.next();
			}
			if (vFilePhone.size() != 0) {
				for (int i = 0; i < vFilePhone.size(); i++) {
					System.out.println("----- loop for Phone ------");
					rphone = new Rdmtsrphone();
					rphone.putBytes((byte[]) vFilePhone.get(i));
					System.out.println("vFilePhone Size : " + vFilePhone.size());
					System.out.println("idNo : " + rphone.get("idNo")+ " type : "+ rphone.get("type"));
					System.out.println("seq : " + rphone.get("seq")+ " phoneNo : "+ rphone.get("phoneNo")+ " extension : " + rphone.get("extension"));
					phone.set("idNo", rphone.get("idNo"));
					phone.set("type", rphone.get("type"));
					phone.set("seq", rphone.get("seq"));
					phone.set("phoneNo", rphone.get("phoneNo"));
					phone.set("extension", rphone.get("extension"));
					phone.insert();
				}
			}

			// emergency: update if present, otherwise insert
			rdmtsremergency.putBytes((byte[]) vdata.get(6));
			// The lookup key is the string concatenation of idNo and seq in that order; for
			// example, idNo "12345" and seq "1" give "123451". A hit updates only the contact
			// fields, while a miss inserts a full row. Other emergency rows for the agent are left
			// as they are.
			if (emer.equal(rdmtsremergency.get("idNo")+""+ rdmtsremergency.get("seq"))) { 
				emer.set("preName", rdmtsremergency.get("preName")); 
				emer.set("firstName", rdmtsremergency.get("firstName"));
				emer.set("lastName", rdmtsremergency.get("lastName"));
				emer.set("relationshipCo", rdmtsremergency.get("relationshipCo"));
				emer.set("phoneNo", rdmtsremergency.get("phoneNo"));
				emer.update();
			} else {
				emer.set("idNo", rdmtsremergency.get("idNo"));
				emer.set("seq", rdmtsremergency.get("seq"));
				emer.set("preName", rdmtsremergency.get("preName"));
				emer.set("firstName", rdmtsremergency.get("firstName"));
				emer.set("lastName", rdmtsremergency.get("lastName"));
				emer.set("relationshipCo", rdmtsremergency.get("relationshipCo"));
				emer.set("phoneNo", rdmtsremergency.get("phoneNo"));
				emer.insert();
			}

			// work history: update if present, otherwise insert
			rdmtsrhistorywork.putBytes((byte[]) vdata.get(7));
			System.out.println("------ work eq --------" + rdmtsrhistorywork.get("idNo") + "  "+ rdmtsrhistorywork.get("type") + "  "+ rdmtsrhistorywork.get("seq"));
			// The key is idNo, type and seq concatenated in that order; only the one supplied row
			// is updated or inserted, and the agent's other work rows stay.
			if (work.equal(rdmtsrhistorywork.get("idNo") + ""+ rdmtsrhistorywork.get("type") + ""+ rdmtsrhistorywork.get("seq"))) {
				System.out.println("------ work eq --------");
				work.set("year", rdmtsrhistorywork.get("year")); 
				work.set("typeWorkData", rdmtsrhistorywork.get("typeWorkData"));
				work.set("companyName", rdmtsrhistorywork.get("companyName"));
				work.set("position", rdmtsrhistorywork.get("position"));
				work.update();
			} else {
				System.out.println("------ work Not eq --------");
				work.set("idNo", rdmtsrhistorywork.get("idNo"));
				work.set("type", rdmtsrhistorywork.get("type"));
				work.set("seq", rdmtsrhistorywork.get("seq"));
				work.set("year", rdmtsrhistorywork.get("year"));
				work.set("typeWorkData", rdmtsrhistorywork.get("typeWorkData"));
				work.set("companyName", rdmtsrhistorywork.get("companyName"));
				work.set("position", rdmtsrhistorywork.get("position"));
				work.insert();
			}
			
			// suspensions are replaced only when new ones are given
			Vector<byte[]> vFileSus = (Vector<byte[]>) vdata.get(8);
			System.out.println("vFileSus : " + vFileSus.size());
			// Unlike addresses, emails and phones, existing suspensions are deleted only when the
			// incoming list is non-empty, so an empty list keeps the stored rows.
			if (vFileSus.size()!=0) {
				boolean ss = sus.equalGreat(rsn.get("idNo"));
	            while (ss && sus.get("idNo").equals(rsn.get("idNo"))) {
		               sus.delete();
		               ss = sus.next();
	            }
				for (int i = 0; i < vFileSus.size(); i++) {
					// The single rdmsalesuspended record is overwritten by each putBytes, which
					// works because its fields are copied into sus before the next element is
					// decoded.
					rdmsalesuspended.putBytes((byte[])vFileSus.get(i));
					sus.set("idNo",rdmsalesuspended.get("idNo")); 
					sus.set("seq",rdmsalesuspended.get("seq"));
					sus.set("startDate",rdmsalesuspended.get("startDate"));
					sus.set("endDate", rdmsalesuspended.get("endDate"));
					sus.set("remark",rdmsalesuspended.get("remark"));
					sus.insert();
						}
			}

				System.out.println("----------- Success ------------");
			}
			vfile.add("1");
	} else if (type.equals("1")) { // for new create
			System.out.println("insert sn");
			// Create also sets the agent field, which edit leaves alone; no lookup is made first,
			// and none of the insert results below are checked.
			sn.set("agent", rsn.get("agent"));
			sn.set("preName", rsn.get("preName"));
			sn.set("firstName", rsn.get("firstName"));
			sn.set("lastName", rsn.get("lastName"));
			sn.set("nickName", rsn.get("nickName"));
			sn.set("prenameEng", rsn.get("prenameEng"));
			sn.set("firstNameEng", rsn.get("firstNameEng"));
			sn.set("lastNameEng", rsn.get("lastNameEng"));
			sn.set("licenseNo", rsn.get("licenseNo")); 
			sn.set("lcEffectiveDate", rsn.get("lcEffectiveDate")); 
			sn.set("lcExpiryDate", rsn.get("lcExpiryDate"));
			sn.set("channelCode", rsn.get("channelCode"));
			sn.set("opCode", rsn.get("opCode"));
			sn.set("idNo", rsn.get("idNo"));
			sn.set("birthDate", rsn.get("birthDate"));
			sn.set("religion", rsn.get("religion"));
			sn.set("marriageStatus", rsn.get("marriageStatus"));
			sn.set("blood", rsn.get("blood"));
			sn.set("clothesSize", rsn.get("clothesSize"));
			
			sn.set("educationType", rsn.get("educationType"));
			sn.set("educationData", rsn.get("educationData"));
			sn.set("university", rsn.get("university"));
			
			sn.set("status", rsn.get("status"));
			sn.set("statusDate", rsn.get("statusDate"));

			sn.set("remark", rsn.get("remark"));

			sn.set("trainDate", rsn.get("trainDate"));
			sn.set("startDate", rsn.get("startDate"));
			sn.set("endDate", rsn.get("endDate"));
			sn.set("newDate", rsn.get("newDate"));
			sn.set("haveLicense", rsn.get("haveLicense"));

			sn.insert();
			
			System.out.println("insert addr");
			// Create lists start at index 2 because element 1 is the agent bytes; an empty list
			// inserts nothing.
			Vector<byte[]> vFileAddr = (Vector<byte[]>) vdata.get(2);
			if (vFileAddr.size() != 0) {
				for (int i = 0; i < vFileAddr.size(); i++) {
					raddr = new Rdmtsraddress();
					raddr.putBytes((byte[]) vFileAddr.get(i));
					addr.set("idNo", raddr.get("idNo"));
					addr.set("addressType", raddr.get("addressType"));
					addr.set("address", raddr.get("address"));
					addr.set("tumbon", raddr.get("tumbon"));
					addr.set("zipCode", raddr.get("zipCode"));
					addr.insert();
				}
			}
			
			System.out.println("insert email");
			Vector<byte[]> vFileEmail = (Vector<byte[]>) vdata.get(3);
			if (vFileEmail.size() != 0) {
				for (int i = 0; i < vFileEmail.size(); i++) {
					remail = new Rdmsalesemail();
					remail.putBytes((byte[]) vFileEmail.get(i));
					email.set("idNo", remail.get("idNo"));
					email.set("seq", remail.get("seq"));
					email.set("email", remail.get("email"));
					email.insert();
				}
			}
			
			System.out.println("insert phone");
			Vector<byte[]> vFilePhone = (Vector<byte[]>) vdata.get(4);
			if (vFilePhone.size() != 0) {
				for (int i = 0; i < vFilePhone.size(); i++) {
					rphone = new Rdmtsrphone();
					rphone.putBytes((byte[]) vFilePhone.get(i));
					phone.set("idNo", rphone.get("idNo"));
					phone.set("type", rphone.get("type"));
					phone.set("seq", rphone.get("seq"));
					phone.set("phoneNo", rphone.get("phoneNo"));
					phone.set("extension", rphone.get("extension"));
					phone.insert();
				}
			}
			
			
			System.out.println("insert emergen");
//			emergency
			rdmtsremergency.putBytes((byte[]) vdata.get(5));
			emer.set("idNo", rdmtsremergency.get("idNo"));
			emer.set("seq", rdmtsremergency.get("seq"));
			emer.set("preName", rdmtsremergency.get("preName"));
			emer.set("firstName", rdmtsremergency.get("firstName"));
			emer.set("lastName", rdmtsremergency.get("lastName"));
			emer.set("relationshipCo", rdmtsremergency.get("relationshipCo"));
			emer.set("phoneNo", rdmtsremergency.get("phoneNo"));
			emer.insert();

			System.out.println("insert work");
//			History working
			rdmtsrhistorywork.putBytes((byte[]) vdata.get(6));
			work.set("idNo", rdmtsrhistorywork.get("idNo"));
			work.set("type", rdmtsrhistorywork.get("type"));
			work.set("seq", rdmtsrhistorywork.get("seq"));
			work.set("year", rdmtsrhistorywork.get("year"));
			work.set("typeWorkData", rdmtsrhistorywork.get("typeWorkData"));
			work.set("companyName", rdmtsrhistorywork.get("companyName"));
			work.set("position", rdmtsrhistorywork.get("position"));
			work.insert();


            // COMMON DATA
            rdmtsrstruct.putBytes((byte[]) vdata.get(7));
			// The structure row at index 7 is written only on create; edit never reads or changes
			// dmtsrstruct, and delete leaves it too.
			stc.set("channelCode", rdmtsrstruct.get("channelCode"));
			stc.set("opCode", rdmtsrstruct.get("opCode"));
			stc.set("positionCode", rdmtsrstruct.get("positionCode"));
			stc.set("agentCode", rdmtsrstruct.get("agentCode"));
			stc.set("parentAgentCode", rdmtsrstruct.get("parentAgentCode"));
			stc.insert();

            
            // Suspensions sit at index 8 in both create and edit; here they are inserted with no
            // prior delete.
            Vector<byte[]> vFileSus = (Vector<byte[]>) vdata.get(8);
            if ((vFileSus.size() != 0)) {
                for (int i = 0; i < vFileSus.size(); i++) {
                    rdmsalesuspended.putBytes((byte[])vFileSus.get(i));
                    sus.set("idNo",rdmsalesuspended.get("idNo")); 
					sus.set("seq",rdmsalesuspended.get("seq"));
					sus.set("startDate",rdmsalesuspended.get("startDate"));
					sus.set("endDate", rdmsalesuspended.get("endDate"));
					sus.set("remark",rdmsalesuspended.get("remark"));
                    sus.insert();
                        }
            }
            
			vfile.add("1");

	} else if (type.equals("3")) { // DELETE
		// Delete removes the agent by the postName key but every child table by the separate idNo,
		// so the caller supplies both for the same agent.
		if(sn.equal(postName)){
			sn.delete();
		}
		// Each scan below uses the same delete-until-the-id-changes loop; emergency and work rows,
		// which are updated one at a time elsewhere, are all removed here.
		boolean baddr = addr.equalGreat(idNo);
		while (baddr && addr.get("idNo").equals(idNo)) {
			addr.delete();
			baddr=addr.next();
		}
		boolean be = email.equalGreat(idNo);
		while (be && email.get("idNo").equals(idNo)) {
			 email.delete();
			 be = email.next();
		}
		boolean bp = phone.equalGreat(idNo);
		while (bp && phone.get("idNo").equals(idNo)) {
			phone.delete();
		    bp = phone.next();
		}
		/////////////emergency
		boolean em = emer.equalGreat(idNo);
		while (em && emer.get("idNo").equals(idNo)) {
			emer.delete();
			em = emer.next();
		}
		boolean wk = work.equalGreat(idNo);
		while (wk && work.get("idNo").equals(idNo)) {
			work.delete();
			wk = work.next();
		}

		boolean ss = sus.equalGreat(idNo);
    	while (ss && sus.get("idNo").equals(idNo)) {
    		sus.delete();
    		ss = sus.next();
    	}

		// Delete reports "3" whether or not any row was found.
		vfile.add("3");
	}
		
		// An unknown type reaches here with nothing added and returns the empty Vector.
		return vfile;
	}
}
