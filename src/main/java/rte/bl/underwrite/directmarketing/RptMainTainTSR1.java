/*
 * Maintains the underwriting tables that describe one direct-marketing sales record, driven by a
 * single Vector parameter whose first element selects the action: "1" inserts a new name record
 * with its child rows, "2" edits an existing one, and "3" removes it. Incoming rows arrive as byte
 * arrays, are loaded into layout records with putBytes, and are then copied field by field into
 * the opened tables. Name and structure rows are found by the agent code, while address, email,
 * phone, emergency, work, suspension, movement and history-structure rows are grouped by idNo. The
 * returned Vector reports which action ran.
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
 * Entry point for the maintenance request: paramOK screens the parameter and result does all table
 * work in one call, with no state kept between calls.
 */
public class RptMainTainTSR1 extends Mrte {														  
 
	/**
	 * Accepts any Vector, empty or not, and rejects everything else including null; element count
	 * and types are not checked here, so a short or mistyped Vector passes and fails later in
	 * result with a cast or index exception.
	 */
	public boolean paramOK(Object param) {
		System.out.println("CHK ParamOK");
		if((param instanceof Vector ))return true;
		return false ;
	} 
		
	/**
	 * Parameter layout by type: "1" is [type, name bytes, address list, email list, phone list,
	 * emergency bytes, work bytes, structure bytes, suspension list]; "2" is [type, agent, name
	 * bytes, address list, email list, phone list, emergency bytes, work bytes, suspension list,
	 * structure bytes]; "3" is [type, agent, idNo]. Structure and suspension swap places between
	 * "1" and "2".
	 */
	public Object result(Object param) throws Exception { 
		System.out.println("Rte result");
		Vector vdata = (Vector)param;															 
		Vector vfile = new Vector();
		// A null first element makes the later type.equals calls throw; any value other than "1",
		// "2" or "3" skips every branch, so the tables are opened but nothing is written and an
		// empty Vector comes back.
		String type = (String) vdata.get(0);
		String agent = "";
		String idNo = "";
		// These layout records are scratch buffers: each one receives bytes through putBytes and
		// is then read field by field into the matching table; the address, email and phone
		// buffers are replaced with fresh instances for each list element below.
		Record rsn =new Rdmsalename();
		Record raddr =new Rdmtsraddress();
		Record raddr1 = new Rdmtsraddress();
		Record raddr2 = new Rdmtsraddress();
		Record rphone =new Rdmtsrphone();
		Record remail =new Rdmsalesemail();
		Rdmtsremergency rdmtsremergency =new Rdmtsremergency();
		Rdmtsrhistorywork rdmtsrhistorywork = new Rdmtsrhistorywork();
		Rdmtsrstruct rdmtsrstruct =new Rdmtsrstruct();
		Rdmsalesuspended rdmsalesuspended = new Rdmsalesuspended();
		
		// Only the name buffer is filled up front; for "3" it stays unfilled because deletion
		// works from the plain agent and idNo strings.
		if(type.equals("2")){
			System.out.println("type 2 vdata Size : "+vdata.size());
			agent = (String)vdata.get(1);
			rsn.putBytes((byte[])vdata.get(2));
		} else if (type.equals("1")){
				System.out.println("----- create rsn -----");
        		rsn.putBytes((byte[])vdata.get(1));
        		System.out.println("----- after create rsn -----");
        		
        	} else if(type.equals("3")){
        		agent = (String)vdata.get(1);
        		idNo = (String)vdata.get(2);
            }
 
		// Every table is opened for every type, although movement and history-structure are used
		// only by the delete path.
		Mrecord sn = Masic.opens("dmsalename@cunderwrite");		
		Mrecord addr = Masic.opens("dmtsraddress@cunderwrite");
		Mrecord email = Masic.opens("dmsalesemail@cunderwrite");
		Mrecord phone = Masic.opens("dmtsrphone@cunderwrite");
		Mrecord emer = Masic.opens("dmtsremergency@cunderwrite");
		Mrecord work = Masic.opens("dmtsrhistorywork@cunderwrite");
		Mrecord stc = Masic.opens("dmtsrstruct@cunderwrite");
		Mrecord sus = Masic.opens("dmsalesuspended@cunderwrite");
		Mrecord mv = Masic.opens("dmtsrmovement@cunderwrite");
		Mrecord hs = Masic.opens("dmtsrhistorystruct@cunderwrite");

		// Edit path: all changes depend on finding the name row by agent; if sn.equal(agent) finds
		// nothing, no table is touched and the method still reports "1".
		if(type.equals("2")){//Edit
			System.out.println("--- eq type 2 + agent : "+agent);
			System.out.println("--- vdata size Rte : "+vdata.size());
			
			if(sn.equal(agent)){
				System.out.println("--- eq agent "+sn.get("preName")+" rsn "+rsn.get("preName"));
				System.out.println("--- eq agent "+rsn.get("trainDate"));
				// Every name field except agent is overwritten from the incoming record, including
				// idNo, which the child-table loops below use as their grouping key.
				sn.set("preName",rsn.get("preName"));
				sn.set("firstName",rsn.get("firstName"));
				sn.set("lastName",rsn.get("lastName"));
				sn.set("nickName",rsn.get("nickName"));
				sn.set("prenameEng",rsn.get("prenameEng"));
				sn.set("firstNameEng",rsn.get("firstNameEng"));
				sn.set("lastNameEng",rsn.get("lastNameEng"));
				sn.set("licenseNo",rsn.get("licenseNo"));	
				sn.set("lcEffectiveDate",rsn.get("lcEffectiveDate"));
				sn.set("lcExpiryDate",rsn.get("lcExpiryDate"));
				sn.set("channelCode",rsn.get("channelCode"));
				sn.set("opCode",rsn.get("opCode"));
				sn.set("idNo",rsn.get("idNo"));
				sn.set("birthDate",rsn.get("birthDate"));
				sn.set("religion",rsn.get("religion"));
				sn.set("marriageStatus",rsn.get("marriageStatus"));
				sn.set("blood",rsn.get("blood"));
				sn.set("clothesSize",rsn.get("clothesSize"));
				sn.set("clothesType",rsn.get("clothesType"));
				sn.set("educationType",rsn.get("educationType"));
				sn.set("educationData",rsn.get("educationData"));
				sn.set("university",rsn.get("university"));
				sn.set("status",rsn.get("status"));
				sn.set("statusDate",rsn.get("statusDate"));
				sn.set("remark",rsn.get("remark"));
				sn.set("trainDate",rsn.get("trainDate"));
				sn.set("startDate",rsn.get("startDate"));
				sn.set("endDate",rsn.get("endDate"));
				sn.set("newDate",rsn.get("newDate"));
				sn.set("haveLicense",rsn.get("haveLicense"));
				sn.update();
				
				// A failed update aborts with the library's lastError text before any child table
				// is changed.
				if(!sn.update()) {
					System.out.println("Error : "+sn.lastError());
					throw new Exception("Error : "+sn.lastError());
				}
		//end UpdateName
					System.out.println("vdata Size -: "+vdata.size());
					//update Address
					
					Vector vFileAddr =(Vector)vdata.get(3);
					
					System.out.println("vFileAddr Size : "+vFileAddr.size());
					 //ลบก่อน ค่อยสร้าง
					for(boolean ba = addr.equalGreat(rsn.get("idNo"));
					ba && addr.get("idNo").equals(rsn.get("idNo"));
					ba = addr.next()){
					// Deletes rows from where equalGreat positions on the name's idNo and stops at
					// the first row whose idNo differs, clearing every stored address for the
					// person so the submitted list replaces the old one.
					addr.delete();
					}				
					
					// An empty address list therefore leaves the person with no addresses, because
					// the old rows were already removed above.
					if(vFileAddr.size() != 0){
						System.out.println("----- chk address before loop");
						// Update Address
						System.out.println("----- vFileAddr : "+vFileAddr.size());
						for(int j=0 ; j<vFileAddr.size() ; j++ ){
							raddr =new Rdmtsraddress();
							raddr.putBytes((byte[])vFileAddr.get(j));
							System.out.println("----- chk address after loop");
							// Each new row takes its idNo from the address record itself, not from
							// the name record; if they differ, the old rows under the name's idNo
							// are gone while the new ones are filed under the other idNo.
							addr.set("idNo",raddr.get("idNo"));
							addr.set("addressType",raddr.get("addressType"));
							addr.set("address",raddr.get("address"));
							addr.set("tumbon",raddr.get("tumbon"));
							addr.set("zipCode",raddr.get("zipCode"));
							addr.insert();
						}
					}
					
					//end Address 
					
					//Update Email
					Vector vFileEmail =(Vector)vdata.get(4);	
					
					System.out.println("vFileEmail Size : "+vFileEmail.size());	
					
					     //ลบก่อน ค่อยสร้าง
					 for(boolean be = email.equalGreat(rsn.get("idNo"));
					 be && email.get("idNo").equals(rsn.get("idNo"));
					 be = email.next()){
					 // Emails use the same delete-then-insert scheme as addresses, so an empty
					 // email list clears them all for this idNo.
					 email.delete();
					 }	
					
					if(vFileEmail.size() != 0){
						System.out.println("----- loop if Email ------");
						for( int j=0 ; j<vFileEmail.size() ; j++ ){
							System.out.println("----- loop for Email ------");
							remail = new Rdmsalesemail();
							remail.putBytes((byte[])vFileEmail.get(j));
							System.out.println("vFileEmail Size : "+vFileEmail.size());
							System.out.println("idNo : "
							+remail.get("idNo")+" seq : "+remail.get("seq"));
							System.out.println("idNo : "
							+remail.get("idNo")+" seq : "+remail.get("seq")+" email : "+remail.get("email"));
							// Key fields idNo and seq come from each incoming email record; insert
							// results are not checked here or in any child table, so a rejected
							// row neither stops the method nor changes its result.
							email.set("idNo",remail.get("idNo"));
							email.set("seq",remail.get("seq"));
							email.set("email",remail.get("email"));
							email.insert();
						}		
					}
					//end Email
					
					//Update Phone
					
					Vector vFilePhone = (Vector)vdata.get(5);
					System.out.println("vFilePhone Size : "+vFilePhone.size());
					 //ลบก่อน ค่อยสร้าง
					 for(boolean bp = phone.equalGreat(rsn.get("idNo"));
					 bp && phone.get("idNo").equals(rsn.get("idNo"));
					 bp = phone.next()){
					 // Phones are likewise cleared by the name's idNo before the submitted list is
					 // written.
					 phone.delete();
					 }	
					
					if(vFilePhone.size() != 0){
						for( int j=0 ; j<vFilePhone.size() ; j++ ){
							System.out.println("----- loop for Phone ------");
							rphone = new Rdmtsrphone();
							rphone.putBytes((byte[])vFilePhone.get(j));
							System.out.println("vFilePhone Size : "+vFilePhone.size());
							System.out.println("idNo : "
							+rphone.get("idNo")+" type : "+rphone.get("type"));
							System.out.println("seq : "+rphone.get("seq")+
							" phoneNo : "+rphone.get("phoneNo")+" extension : "+rphone.get("extension"));
							// Each phone row carries idNo, type, seq, phone number and extension
							// from its own incoming record.
							phone.set("idNo",rphone.get("idNo"));
							phone.set("type",rphone.get("type"));
							phone.set("seq",rphone.get("seq"));
							phone.set("phoneNo",rphone.get("phoneNo"));
							phone.set("extension",rphone.get("extension"));
							phone.insert();
						}		
					}
					
					//end Phone
					// Update Emergency
					rdmtsremergency.putBytes((byte[])vdata.get(6));
					 // Emergency is a single record located by its idNo and seq strung together,
					 // e.g. idNo "A1" and seq "2" give the lookup key "A12"; a match is updated in
					 // place with its key fields left as they are, otherwise a full row including
					 // the key is inserted.
					 if(emer.equal(
					 (rdmtsremergency.get("idNo")) +
					 (rdmtsremergency.get("seq")) )){
					 emer.set("preName",rdmtsremergency.get("preName"));
					 emer.set("firstName",rdmtsremergency.get("firstName"));
					 emer.set("lastName",rdmtsremergency.get("lastName"));
					 emer.set("relationshipCo",rdmtsremergency.get("relationshipCo"));
					 emer.set("phoneNo",rdmtsremergency.get("phoneNo"));
					 emer.update();
					 } else {
					 emer.set("idNo",rdmtsremergency.get("idNo"));
					 emer.set("seq",rdmtsremergency.get("seq"));
					 emer.set("preName",rdmtsremergency.get("preName"));
					 emer.set("firstName",rdmtsremergency.get("firstName"));
					 emer.set("lastName",rdmtsremergency.get("lastName"));
					 emer.set("relationshipCo",rdmtsremergency.get("relationshipCo"));
					 emer.set("phoneNo",rdmtsremergency.get("phoneNo"));
					 emer.insert();
					 }
					 
					 
					// End Emergency
					// Update Work
					rdmtsrhistorywork.putBytes((byte[])vdata.get(7));
					System.out.println("------ work eq --------" +rdmtsrhistorywork.get("idNo")+"  "+
					rdmtsrhistorywork.get("type") +"  "+rdmtsrhistorywork.get("seq"));
					 // Work history is upserted the same way, keyed by idNo, type and seq strung
					 // together; on a match only year, typeWorkData, companyName and position
					 // change.
					 if(work.equal(
					 (rdmtsrhistorywork.get("idNo")) +
					 (rdmtsrhistorywork.get("type")) +
					 (rdmtsrhistorywork.get("seq")) )){
					 	System.out.println("------ work eq --------");
					 work.set("year",rdmtsrhistorywork.get("year"));
					 work.set("typeWorkData",rdmtsrhistorywork.get("typeWorkData"));
					 work.set("companyName",rdmtsrhistorywork.get("companyName"));
					 work.set("position",rdmtsrhistorywork.get("position"));
					 work.update();
					 } else {
					 	System.out.println("------ work Not eq --------");
					 work.set("idNo",rdmtsrhistorywork.get("idNo"));
					 work.set("type",rdmtsrhistorywork.get("type"));
					 work.set("seq",rdmtsrhistorywork.get("seq"));
					 work.set("year",rdmtsrhistorywork.get("year"));
					 work.set("typeWorkData",rdmtsrhistorywork.get("typeWorkData"));
					 work.set("companyName",rdmtsrhistorywork.get("companyName"));
					 work.set("position",rdmtsrhistorywork.get("position"));
					 work.insert();
					 }
					 // End Work  
					 // Update Suspend 
					 Vector vFileSus = (Vector)vdata.get(8);
					 System.out.println("vFileSus : "+vFileSus.size());
					 
					// Unlike addresses, emails and phones, old suspension rows are deleted only
					// when the incoming list is non-empty, so an empty list keeps the stored
					// suspensions untouched.
					if(vFileSus.size() != 0){
					
					    for(boolean ss = sus.equalGreat(rsn.get("idNo"));
					   		ss && sus.get("idNo").equals(rsn.get("idNo"));
					  	 	ss = sus.next()){
					  	 	sus.delete();
					    }
					    // UPdate Suspend
					    for(int i=0 ; i<vFileSus.size() ; i++){
							// The one suspension buffer is reused for every element and refilled
							// by putBytes before each row is copied into sus.
							rdmsalesuspended.putBytes((byte[])vFileSus.get(i));
							sus.set("idNo",rdmsalesuspended.get("idNo"));
							sus.set("seq",rdmsalesuspended.get("seq"));
							sus.set("startDate",rdmsalesuspended.get("startDate"));
							sus.set("endDate",rdmsalesuspended.get("endDate"));
							sus.set("remark",rdmsalesuspended.get("remark"));
							sus.insert();
						}	
					}
					//End Suspend
					//Update Structure
					rdmtsrstruct.putBytes((byte[])vdata.get(9));
					// Structure is looked up by agent, not idNo; an existing row gets only
					// positionCode and parentAgentCode changed, while a missing one is inserted
					// with all five fields from the incoming structure record.
					if(stc.equal(agent)){
					stc.set("positionCode",rdmtsrstruct.get("positionCode"));
					stc.set("parentAgentCode",rdmtsrstruct.get("parentAgentCode"));
				    stc.update();
					}else {
					stc.set("channelCode",rdmtsrstruct.get("channelCode"));
					stc.set("opCode",rdmtsrstruct.get("opCode"));
					stc.set("positionCode",rdmtsrstruct.get("positionCode"));
					stc.set("agentCode",rdmtsrstruct.get("agentCode")); 
					stc.set("parentAgentCode",rdmtsrstruct.get("parentAgentCode"));
					stc.insert();
					 }
					// end Update structure
					
					System.out.println("----------- Success ------------");
				}
				
				// Reached whether or not the agent was found, so "1" does not confirm that
				// anything was written.
				vfile.add("1");
		}else if(type.equals("1")){
				// Insert path: unlike the edit path, agent comes from the name record's own agent
				// field rather than from the parameter vector.
				System.out.println("insert sn");
				sn.set("agent",rsn.get("agent"));
				sn.set("preName",rsn.get("preName"));
				sn.set("firstName",rsn.get("firstName"));
				sn.set("lastName",rsn.get("lastName"));
				sn.set("nickName",rsn.get("nickName"));
				sn.set("prenameEng",rsn.get("prenameEng"));
				sn.set("firstNameEng",rsn.get("firstNameEng"));
				sn.set("lastNameEng",rsn.get("lastNameEng"));
				sn.set("licenseNo",rsn.get("licenseNo"));	
				sn.set("lcEffectiveDate",rsn.get("lcEffectiveDate"));
				sn.set("lcExpiryDate",rsn.get("lcExpiryDate"));
				sn.set("channelCode",rsn.get("channelCode"));
				sn.set("opCode",rsn.get("opCode"));
				sn.set("idNo",rsn.get("idNo"));
				sn.set("birthDate",rsn.get("birthDate"));
				sn.set("religion",rsn.get("religion"));
				sn.set("marriageStatus",rsn.get("marriageStatus"));
				sn.set("blood",rsn.get("blood"));
				sn.set("clothesSize",rsn.get("clothesSize"));
				sn.set("clothesType",rsn.get("clothesType"));
				sn.set("educationType",rsn.get("educationType"));
				sn.set("educationData",rsn.get("educationData"));
				sn.set("university",rsn.get("university"));
				sn.set("status",rsn.get("status"));
				sn.set("statusDate",rsn.get("statusDate"));
				sn.set("remark",rsn.get("remark"));
				sn.set("trainDate",rsn.get("trainDate"));
				sn.set("startDate",rsn.get("startDate"));
				sn.set("endDate",rsn.get("endDate"));
				sn.set("newDate",rsn.get("newDate"));
				sn.set("haveLicense",rsn.get("haveLicense"));
				// The child rows below are inserted only when this insert succeeds.
				if(!sn.insert()) {
					System.out.println("Error : "+sn.lastError());
					throw new Exception("Error : "+sn.lastError());
				}
				//Save Address
				System.out.println("insert addr");
				// Child lists sit one index lower than in the edit layout because no agent string
				// precedes the name bytes.
				Vector vFileAddr =(Vector)vdata.get(2);
				
				// Nothing is cleared beforehand; these inserts write straight into tables that may
				// already hold rows for the same idNo.
				if(vFileAddr.size() != 0){
					
					for(int j=0 ; j<vFileAddr.size() ; j++ ){
						raddr =new Rdmtsraddress();
						raddr.putBytes((byte[])vFileAddr.get(j));
						addr.set("idNo",raddr.get("idNo"));
						addr.set("addressType",raddr.get("addressType"));
						addr.set("address",raddr.get("address"));
						addr.set("tumbon",raddr.get("tumbon"));
						addr.set("zipCode",raddr.get("zipCode"));
						addr.insert();
					}
				}
				//end Save Address 
				//Save Email
				System.out.println("insert email");
				Vector vFileEmail =(Vector)vdata.get(3);
				
				if(vFileEmail.size() != 0){
					
					for( int j=0 ; j<vFileEmail.size() ; j++ ){
						remail = new Rdmsalesemail();
						remail.putBytes((byte[])vFileEmail.get(j));
						email.set("idNo",remail.get("idNo"));
						email.set("seq",remail.get("seq"));
						email.set("email",remail.get("email"));
						email.insert();
					}		
				}
				//Save Phone
				System.out.println("insert phone");
				Vector vFilePhone = (Vector)vdata.get(4);
				if(vFilePhone.size() != 0){
					
					for( int p=0 ; p<vFilePhone.size() ; p++ ){
						rphone = new Rdmtsrphone();
						rphone.putBytes((byte[])vFilePhone.get(p));
						phone.set("idNo",rphone.get("idNo"));
						phone.set("type",rphone.get("type"));
						phone.set("seq",rphone.get("seq"));
						phone.set("phoneNo",rphone.get("phoneNo"));
						phone.set("extension",rphone.get("extension"));
						phone.insert();
					}		

				 }
				//Save Emergency
				System.out.println("insert emergen");
				// Emergency and work are inserted without any lookup, so an existing row with the
				// same key is not updated here as it is in the edit path.
				rdmtsremergency.putBytes((byte[])vdata.get(5));
				emer.set("idNo",rdmtsremergency.get("idNo"));
				emer.set("seq",rdmtsremergency.get("seq"));
				emer.set("preName",rdmtsremergency.get("preName"));
				emer.set("firstName",rdmtsremergency.get("firstName"));
				emer.set("lastName",rdmtsremergency.get("lastName"));
				emer.set("relationshipCo",rdmtsremergency.get("relationshipCo"));
				emer.set("phoneNo",rdmtsremergency.get("phoneNo"));
				emer.insert();
				//Save Work
				System.out.println("insert work");
				rdmtsrhistorywork.putBytes((byte[])vdata.get(6));
				work.set("idNo",rdmtsrhistorywork.get("idNo"));
				work.set("type",rdmtsrhistorywork.get("type"));
				work.set("seq",rdmtsrhistorywork.get("seq"));
				work.set("year",rdmtsrhistorywork.get("year"));
				work.set("typeWorkData",rdmtsrhistorywork.get("typeWorkData"));
				work.set("companyName",rdmtsrhistorywork.get("companyName"));
				work.set("position",rdmtsrhistorywork.get("position"));
				work.insert();
				
				
				//Save Structure
				rdmtsrstruct.putBytes((byte[])vdata.get(7));
				stc.set("channelCode",rdmtsrstruct.get("channelCode"));
				stc.set("opCode",rdmtsrstruct.get("opCode"));
				stc.set("positionCode",rdmtsrstruct.get("positionCode"));
				stc.set("agentCode",rdmtsrstruct.get("agentCode")); 
				stc.set("parentAgentCode",rdmtsrstruct.get("parentAgentCode"));
				stc.insert();
				// end Save structure
				 Vector vFileSus = (Vector)vdata.get(8);
				if(vFileSus.size() != 0){
					
					for(int i=0 ; i<vFileSus.size() ; i++){
						rdmsalesuspended .putBytes((byte[])vFileSus.get(i));
						sus.set("idNo",rdmsalesuspended .get("idNo"));
						sus.set("seq",rdmsalesuspended .get("seq"));
						sus.set("startDate",rdmsalesuspended .get("startDate"));
						sus.set("endDate",rdmsalesuspended .get("endDate"));
						sus.set("remark",rdmsalesuspended .get("remark"));
						sus.insert();
					}		
				}
				// Reports "1", the same code the edit path uses.
				vfile.add("1");
		}else if(type.equals("3")){
				//Delete Name
				if(sn.equal(agent))sn.delete();	
				
				//End Delete Name
				//Delete Address
				for(boolean adr = addr.equalGreat(idNo);
				adr && addr.get("idNo").equals(idNo);
				adr = addr.next()){
				// The name row is removed by agent while every child table is cleared by idNo; the
				// two values arrive separately in the parameter, so nothing here ties them to the
				// same person. Each loop keeps deleting while idNo still matches, so a table with
				// no rows for this idNo ends its loop at once.
				addr.delete();
				}
				
				//End Delete Address
				//Delete Email
				for(boolean e = email.equalGreat(idNo);
				e && email.get("idNo").equals(idNo);
				e = email.next()){
				email.delete();
				}
				//End Delete Email
				//Delete Phone 
				for(boolean p = phone.equalGreat(idNo);
					p && phone.get("idNo").equals(idNo);
					p = phone.next()){
					phone.delete();
					}
				//End delete Phone
				//Delete Emergency	
				for(boolean x = emer.equalGreat(idNo);
					x && emer.get("idNo").equals(idNo);
					x = emer.next()){
					// Emergency rows, matched by a compound key elsewhere, are removed here by
					// scanning on idNo alone, which catches every seq for that person; work rows
					// below are handled the same way across every type and seq.
					emer.delete();
					}		
				//End delete Emergency
				//Delete Work
				for(boolean w = work.equalGreat(idNo);
				w && work.get("idNo").equals(idNo);
				w = work.next()){
				work.delete();
				}
				//End delete Work
				//Delete Suspend
				for(boolean s = sus.equalGreat(idNo);
					s && sus.get("idNo").equals(idNo);
					s = sus.next()){
					sus.delete();
					}
				//End Delete Suspend
				//Delete Movement
				for(boolean mva = mv.equalGreat(idNo);
					mva && mv.get("idNo").equals(idNo);
					mva = mv.next()){
					// Movement and history-structure rows are removed only here; neither the
					// insert nor the edit path writes them.
					mv.delete();
					}
				//End Delete Movement	
				//Delete hisstructure
				for(boolean h = hs.equalGreat(idNo);
					h && hs.get("idNo").equals(idNo);
					h = hs.next()){
					hs.delete();
					}
				//End Delete History
				vfile.add("3"); 
				
				
		}
		
		
		// Callers get a one-element Vector holding "1" after insert or edit or "3" after delete,
		// an empty Vector for an unknown type, and an Exception when the name insert or update
		// fails.
		return vfile;
	}
}
