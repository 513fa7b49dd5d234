/*
 * Applies insert, update or delete requests for a sales agent's record set across several
 * underwrite tables, driven by a Vector whose first element is a type code. result decodes byte
 * arrays from the Vector into layout records, opens each table, and copies field values between
 * them. Type "1" inserts a full set, type "2" updates the agent row and replaces its child rows,
 * and type "3" removes the agent and every row sharing its idNo. Child rows are found by
 * positioning on idNo and walking forward, so each table's key must begin with idNo.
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

public class RptMainTainTSR2 extends Mrte{

    @Override
    public boolean paramOK(Object param)  {
		System.out.println ("CHK ParamOK");
    	if(param instanceof Vector){		
    		return true;
    	} else {
    		return false;
    	}
    }

    @Override
    public Object result(Object param) throws Exception {
       System.out.println ("Rte result");
	   // The returned vfile carries one status string: "1" after type 1 or 2, "3" after type 3,
	   // and stays empty for any other type code.
	   Vector vdata = (Vector)param;
	   Vector vfile = new Vector();
	   
	   // Element 0 must be a String; a value other than "1", "2" or "3", for example "4", matches
	   // no branch and result returns an empty Vector, though the tables below are still opened.
	   String type = (String)vdata.get(0);
	   String agent = "";
	   String idNo = "";
	   Record rsn = new Rdmsalename();
	   Record raddr = new Rdmtsraddress();
	   new Rdmtsraddress();
	   new Rdmtsraddress();
	   Record rphone = new Rdmtsrphone();
	   Record remail = new Rdmsalesemail();
	   Rdmtsremergency rdmtsremergency = new Rdmtsremergency();
	   Rdmtsrhistorywork rdmtsrhistorywork = new Rdmtsrhistorywork();
	   Rdmtsrstruct rdmtsrstruct = new Rdmtsrstruct();
	   Rdmsalesuspended rdmsalesuspended = new Rdmsalesuspended();
	   // Vector layout for type 2: 1 agent key, 2 name bytes, 3 address list, 4 email list, 5
	   // phone list, 6 emergency bytes, 7 work bytes, 8 suspension list, 9 structure bytes.
	   if(type.equals("2")){
		   //type == "2 is Update";
		   System.out.println ("type 2 vdata Size : "+vdata.size());
		   agent = (String) vdata.get(1);
		   // putBytes loads the raw record image so rsn.get can read its fields by name below.
		   rsn.putBytes((byte[]) vdata.get(2));
	   }else if(type.equals("1")){
		   //type == "1 is Insert";
		   System.out.println ("----- create rsn -----");
		   // Type 1 has no separate agent element; the agent key is read from the decoded name
		   // record instead, and every later index is one lower than in type 2 up to the work
		   // record.
		   rsn.putBytes((byte[]) vdata.get(1));
		   System.out.println ("----- after create rsn -----");
	   }else if(type.equals("3")){
		   //type == "3 is Delete all data";
		   	agent = (String) vdata.get(1);
		   	idNo = (String) vdata.get(2);
	   }
	   // Each handle is a cursor on one table; equal, equalGreat and next move it, and set,
	   // update, insert and delete act on the row it currently holds.
	   Mrecord sn = (Mrecord) Masic.opens("dmsalename@cunderwrite"); 
	   Mrecord addr = (Mrecord) Masic.opens("dmtsraddress@cunderwrite");
	   
	   Mrecord email = (Mrecord) Masic.opens("dmsalesemail@cunderwrite");
	   Mrecord phone = (Mrecord) Masic.opens("dmtsrphone@cunderwrite");
	   Mrecord emer = (Mrecord) Masic.opens("dmtsremergency@cunderwrite");
	   Mrecord work = (Mrecord) Masic.opens("dmtsrhistorywork@cunderwrite");
	   Mrecord stc = (Mrecord) Masic.opens("dmtsrstruct@cunderwrite");
	   
	   Mrecord sus = (Mrecord) Masic.opens("dmsalesuspended@cunderwrite");
	   Mrecord mv = (Mrecord) Masic.opens("dmtsrmovement@cunderwrite");
	   Mrecord hs = (Mrecord) Masic.opens("dmtsrhistorystruct@cunderwrite");
	   
	   
	   // The whole update, including all child tables, runs only when a name row for agent exists;
	   // if it does not, nothing is written but vfile still receives "1".
	   if(type.equals("2")){
		   System.out.println ("--- eq type 2 + agent : "+agent);
		   System.out.println ("--- vdata size Rte : "+vdata.size());
		   //check agent
		   if(sn.equal(agent))
		   {	   
			   System.out.println ("--- eq agent "+sn.get("preName")+" rsn "+rsn.get("preName"));
			   System.out.println ("--- eq agent "+rsn.get("trainDate"));
			   
			   // The key field agent is not copied here, because the cursor already sits on the
			   // matching row and only its non-key fields are replaced.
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
			   sn.set("clothesType", rsn.get("clothesType"));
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
			   // The second update call's result decides whether the last error is printed.
			   if(!sn.update()){
				   System.out.println("Error : "+sn.lastError());
			   }
			   
			   System.out.println ("vdata Size -: "+vdata.size());
			   // Child rows are replaced wholesale: all stored rows for the incoming idNo are
			   // deleted first, then every element of the list is inserted, so an empty list
			   // removes them all.
			   Vector vFileAddr = (Vector)vdata.get(3);
			   System.out.println ("vFileAddr Size : "+vFileAddr.size());
			   // equalGreat positions at the first key not less than idNo and next walks forward;
			   // the loop stops at the first row whose idNo differs. Example: rows keyed A1/1,
			   // A1/2, A2/1 with idNo "A1" delete the first two and stop at A2/1.
			   for(boolean baddr=addr.equalGreat(rsn.get("idNo")); baddr;baddr=addr.next()){
				   if(addr.get("idNo").equals((String)rsn.get("idNo"))){
					   addr.delete();
				   }else{
					   break;
				   }
			   }
			   if(vFileAddr.size() != 0 ){
				   System.out.println ("----- chk address before loop");
				   System.out.println ("----- vFileAddr : "+vFileAddr.size());
				   for(int j=0;j<vFileAddr.size();j++){
					   // Each list element is decoded into a new layout record before its fields
					   // are copied onto the table cursor and inserted as a new row.
					   raddr = new Rdmtsraddress();
					   raddr.putBytes((byte[])vFileAddr.get(j));   
					   System.out.println ("----- chk address after loop");
					   addr.set("idNo", raddr.get("idNo"));
					   addr.set("addressType", raddr.get("addressType"));
					   addr.set("address", raddr.get("address"));
					   addr.set("tumbon",	raddr.get("tumbon"));
					   addr.set("zipCode", raddr.get("zipCode"));
					   addr.insert();	   
				   }
			   }
			   
			   
			   // Emails follow the same delete-then-insert cycle as addresses, keyed by the idNo
			   // of the decoded name record.
			   Vector vFileEmail = (Vector)vdata.get(4);
			   System.out.println ("vFileEmail Size : "+vFileEmail.size());
			   for(boolean be=email.equalGreat(rsn.get("idNo")); be;be=email.next()){
				   if(email.get("idNo").equals((String)rsn.get("idNo"))){
					   email.delete();
				   }else{
					   break;
				   }
			   }
			   if(vFileEmail.size() != 0 ){
				   System.out.println("----- loop if Email ------");
				   for(int j=0;j<vFileEmail.size();j++){
					   System.out.println("----- loop for Email ------");
					   remail = new Rdmsalesemail();
					   remail.putBytes((byte[])vFileEmail.get(j)); 
					   System.out.println ("vFileEmail Size : "+vFileEmail.size());
					   System.out.println ("idNo : "+remail.get("idNo")+" seq : "+remail.get("seq"));
					   System.out.println ("idNo : "+remail.get("idNo")+" seq : "+remail.get("seq")+" email : "+remail.get("email"));
					   email.set("idNo", remail.get("idNo"));
					   email.set("seq", remail.get("seq"));
					   email.set("email", remail.get("email"));
					   email.insert();
				   }
			   }
			   
			   
			   // Phones use the same cycle; each element supplies type and seq alongside idNo.
			   Vector vFilePhone = (Vector)vdata.get(5);
			   System.out.println ("vFilePhone Size : "+vFilePhone.size());
			   for(boolean bp=phone.equalGreat(rsn.get("idNo")); bp;bp=phone.next()){
				   if(phone.get("idNo").equals((String)rsn.get("idNo"))){
					   phone.delete();
				   }else{
					   break;
				   }
			   }
			   if(vFilePhone.size() != 0 ){
				   for(int p=0;p<vFilePhone.size();p++){
					   System.out.println("----- loop for Phone ------");
					   rphone = new Rdmtsrphone();
					   rphone.putBytes((byte[])vFilePhone.get(p));
					   System.out.println ("vFilePhone Size : "+vFilePhone.size());
					   System.out.println ("idNo : "+rphone.get("idNo")+" type : "+rphone.get("type"));
					   System.out.println ("seq : "+rphone.get("seq")+" phoneNo : "+rphone.get("phoneNo")+" extension : "+rphone.get("extension") );
					   phone.set("idNo", rphone.get("idNo"));
					   phone.set("type", rphone.get("type"));
					   phone.set("seq", rphone.get("seq"));
					   phone.set("phoneNo", rphone.get("phoneNo"));
					   phone.set("extension", rphone.get("extension"));
					   
					   phone.insert();
				   }
			   }
			   
			   //for Emergency
			   rdmtsremergency.putBytes((byte[])vdata.get(6));
			   // The lookup key is the string concatenation of idNo and seq, for example idNo
			   // "123" and seq "01" give "12301"; a match updates the non-key fields, otherwise a
			   // new row is inserted with both key parts set.
			   if(emer.equal(rdmtsremergency.get("idNo")+""+rdmtsremergency.get("seq"))){
				   emer.set("preName", rdmtsremergency.get("preName"));
				   emer.set("firstName", rdmtsremergency.get("firstName"));
				   emer.set("lastName", rdmtsremergency.get("lastName"));
				   emer.set("relationshipCo", rdmtsremergency.get("relationshipCo"));
				   emer.set("phoneNo", rdmtsremergency.get("phoneNo"));
				   emer.update();
			   }else{
				   emer.set("idNo", rdmtsremergency.get("idNo"));
				   emer.set("seq", rdmtsremergency.get("seq"));
				   emer.set("preName", rdmtsremergency.get("preName"));
				   emer.set("firstName", rdmtsremergency.get("firstName"));
				   emer.set("lastName", rdmtsremergency.get("lastName"));
				   emer.set("relationshipCo", rdmtsremergency.get("relationshipCo"));
				   emer.set("phoneNo", rdmtsremergency.get("phoneNo"));
				   emer.insert();
			   }
			   //End Emergency
			   
			   //for work
			   rdmtsrhistorywork.putBytes((byte[])vdata.get(7));
			   System.out.println("------ work eq --------"+rdmtsrhistorywork.get("idNo")+"  "+rdmtsrhistorywork.get("type")+"  "+rdmtsrhistorywork.get("seq"));
			   // The work key concatenates idNo, type and seq in that order; only the single work
			   // record passed in element 7 is upserted, and other stored work rows are left as
			   // they are.
			   if(work.equal(rdmtsrhistorywork.get("idNo")+""+rdmtsrhistorywork.get("type")+""+rdmtsrhistorywork.get("seq"))){
				   System.out.println("------ work eq --------");
				   work.set("year", rdmtsrhistorywork.get("year"));
				   work.set("typeWorkData", rdmtsrhistorywork.get("typeWorkData"));
				   work.set("companyName", rdmtsrhistorywork.get("companyName"));
				   work.set("position", rdmtsrhistorywork.get("position"));
				   work.update();
			   }else{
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
			   //End Work
			   
			   //for Suspend
			   Vector vFileSus =  (Vector)vdata.get(8);
			   System.out.println("vFileSus : "+vFileSus.size());
			   // Stored suspension rows are cleared and reinserted only when the incoming list has
			   // entries; an empty list leaves existing suspension rows in place.
			   if(vFileSus.size() != 0 ){
				   for(boolean ss=sus.equalGreat(rsn.get("idNo")); ss;ss=sus.next()){
					   if(sus.get("idNo").equals((String)rsn.get("idNo"))){
						   sus.delete();
					   }else{
						   break;
					   }
				   }
				   for(int i=0;i<vFileSus.size();i++){
					   // The same layout record is reused for every element, each putBytes
					   // replacing its previous contents before the copy.
					   rdmsalesuspended.putBytes((byte[])vFileSus.get(i));
					   sus.set("idNo", rdmsalesuspended.get("idNo"));
					   sus.set("seq", rdmsalesuspended.get("seq"));
					   sus.set("startDate", rdmsalesuspended.get("startDate"));
					   sus.set("endDate", rdmsalesuspended.get("endDate"));
					   sus.set("remark",  rdmsalesuspended.get("remark"));
					   sus.insert();
				   }
			   }
			   rdmtsrstruct.putBytes((byte[])vdata.get(9));
			   // The structure row is looked up by the agent key from element 1; a match changes
			   // only position and parent agent, while a miss inserts all five fields taken from
			   // element 9.
			   if(stc.equal(agent)){
				   //update
				   stc.set("positionCode", rdmtsrstruct.get("positionCode"));
				   stc.set("parentAgentCode", rdmtsrstruct.get("parentAgentCode"));
				   stc.update();
			   }else{
				   //insert
				   stc.set("channelCode", rdmtsrstruct.get("channelCode"));
				   stc.set("opCode", rdmtsrstruct.get("opCode"));
				   stc.set("positionCode", rdmtsrstruct.get("positionCode"));
				   stc.set("agentCode", rdmtsrstruct.get("agentCode"));
				   stc.set("parentAgentCode", rdmtsrstruct.get("parentAgentCode"));
				   stc.insert();
			   }
			   
			   System.out.println ("----------- Success ------------");
			   
		   }
		   vfile.add("1");   
	   }else if(type.equals("1")){
	   //insert type
		   System.out.println("insert sn");
		   
		   // Insert path: the agent key comes from the decoded name record, and every field is
		   // copied before a single insert.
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
		   sn.set("clothesType", rsn.get("clothesType"));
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
		   // Vector layout for type 1: 2 address list, 3 email list, 4 phone list, 5 emergency
		   // bytes, 6 work bytes, 7 structure bytes, 8 suspension list; structure and suspension
		   // sit in the reverse order from type 2.
		   Vector vFileAddr = (Vector)vdata.get(2);
		   // Unlike the update path, no existing rows are removed first, so each element is
		   // inserted straight into the table.
		   if(vFileAddr.size() != 0 ){
			   for(int j=0;j<vFileAddr.size();j++){
				   raddr = new Rdmtsraddress();
				   raddr.putBytes((byte[])vFileAddr.get(j));   
				   addr.set("idNo", raddr.get("idNo"));
				   addr.set("addressType", raddr.get("addressType"));
				   addr.set("address", raddr.get("address"));
				   addr.set("tumbon",	raddr.get("tumbon"));
				   addr.set("zipCode", raddr.get("zipCode"));
				   addr.insert();	   
			   }
		   }
		   
		   System.out.println("insert email");
		   Vector vFileEmail = (Vector)vdata.get(3);
		   if(vFileEmail.size() != 0 ){
			   for(int j=0;j<vFileEmail.size();j++){
				   remail = new Rdmsalesemail();
				   remail.putBytes((byte[])vFileEmail.get(j));   
				   email.set("idNo", remail.get("idNo"));
				   email.set("seq", remail.get("seq"));
				   email.set("email", remail.get("email"));
				   email.insert();
			   }
		   }
		   
		   System.out.println("insert phone");
		   Vector vFilePhone = (Vector)vdata.get(4);
		   if(vFilePhone.size() != 0 ){
			   for(int p=0;p<vFilePhone.size();p++){
				   rphone = new Rdmtsrphone();
				   rphone.putBytes((byte[])vFilePhone.get(p));   
				   phone.set("idNo", rphone.get("idNo"));
				   phone.set("type", rphone.get("type"));
				   phone.set("seq", rphone.get("seq"));
				   phone.set("phoneNo", rphone.get("phoneNo"));
				   phone.set("extension", rphone.get("extension"));
				   
				   phone.insert();
			   }
		   }
		   
		   System.out.println("insert emergen");
		   // One emergency contact and one work entry are inserted from single byte arrays, not
		   // lists.
		   rdmtsremergency.putBytes((byte[])vdata.get(5));   
		   emer.set("idNo", rdmtsremergency.get("idNo"));
		   emer.set("seq", rdmtsremergency.get("seq"));
		   emer.set("preName", rdmtsremergency.get("preName"));
		   emer.set("firstName", rdmtsremergency.get("firstName"));
		   emer.set("lastName", rdmtsremergency.get("lastName"));
		   emer.set("relationshipCo", rdmtsremergency.get("relationshipCo"));
		   emer.set("phoneNo", rdmtsremergency.get("phoneNo"));
		   emer.insert();
		   
		   System.out.println("insert work");
		   rdmtsrhistorywork.putBytes((byte[])vdata.get(6));   
		   work.set("idNo", rdmtsrhistorywork.get("idNo"));
		   work.set("type", rdmtsrhistorywork.get("type"));
		   work.set("seq", rdmtsrhistorywork.get("seq"));
		   work.set("year", rdmtsrhistorywork.get("year"));
		   work.set("typeWorkData", rdmtsrhistorywork.get("typeWorkData"));
		   work.set("companyName", rdmtsrhistorywork.get("companyName"));
		   work.set("position", rdmtsrhistorywork.get("position"));
		   work.insert();
		   
		   // Element 7 here is the structure record, whereas in type 2 it holds the work record;
		   // callers must follow the layout for the type they send.
		   rdmtsrstruct.putBytes((byte[])vdata.get(7)); 
		   stc.set("channelCode", rdmtsrstruct.get("channelCode"));
		   stc.set("opCode", rdmtsrstruct.get("opCode"));
		   stc.set("positionCode", rdmtsrstruct.get("positionCode"));
		   stc.set("agentCode", rdmtsrstruct.get("agentCode"));
		   stc.set("parentAgentCode", rdmtsrstruct.get("parentAgentCode"));
		   stc.insert();
		   
		   //for Suspend
		   Vector vFileSus =  (Vector)vdata.get(8);
		   // Suspension entries are inserted only when the list is non-empty; with no entries the
		   // table is untouched.
		   if(vFileSus.size() != 0 ){
			   for(int i=0;i<vFileSus.size();i++){
				   rdmsalesuspended.putBytes((byte[])vFileSus.get(i));
				   sus.set("idNo", rdmsalesuspended.get("idNo"));
				   sus.set("seq", rdmsalesuspended.get("seq"));
				   sus.set("startDate", rdmsalesuspended.get("startDate"));
				   sus.set("endDate", rdmsalesuspended.get("endDate"));
				   sus.set("remark",  rdmsalesuspended.get("remark"));
				   sus.insert();
			   }
		   }
		   
		   vfile.add("1");   
	   }else if(type.equals("3")){
	  	//delete type
		   if(sn.equal(agent)){
			   // The name row is removed by agent key; the child deletions below run whether or
			   // not that row was found, using idNo.
			   sn.delete();   
		   }
			   //delete Address, email,Phone,emergenPhone,work,suspended,movement,historyStuc
			   for(boolean baddr=addr.equalGreat(idNo); baddr;baddr=addr.next()){
				   if(addr.get("idNo").equals((String)idNo)){
					   addr.delete();
				   }else{
					   break;
				   }
			   }
			   
			   for(boolean be=email.equalGreat(idNo); be;be=email.next()){
				   if(email.get("idNo").equals((String)idNo)){
					   email.delete();
				   }else{
					   break;
				   }
			   }
			   
			   for(boolean bp=phone.equalGreat(idNo); bp;bp=phone.next()){
				   if(phone.get("idNo").equals((String)idNo)){
					   phone.delete();
				   }else{
					   break;
				   }
			   }
			   
			   // Emergency and work rows are removed here by idNo scan, although the update path
			   // finds them by composite key.
			   for(boolean em=emer.equalGreat(idNo); em;em=emer.next()){
				   if(emer.get("idNo").equals((String)idNo)){
					   emer.delete();
				   }else{
					   break;
				   }
			   }
			   
			   for(boolean wk=work.equalGreat(idNo); wk;wk=work.next()){
				   if(work.get("idNo").equals((String)idNo)){
					   work.delete();
				   }else{
					   break;
				   }
			   }
			   
			   for(boolean ss=sus.equalGreat(idNo); ss;ss=sus.next()){
				   if(sus.get("idNo").equals((String)idNo)){
					   sus.delete();
				   }else{
					   break;
				   }
			   }
			   
			   // Movement and history structure tables are opened for this path only; they are
			   // read and deleted by idNo and never written by types 1 or 2.
			   for(boolean mm=mv.equalGreat(idNo); mm;mm=mv.next()){
				   if(mv.get("idNo").equals((String)idNo)){
					   mv.delete();
				   }else{
					   break;
				   }
			   }
			   
			   // The structure table opened as stc is not scanned here, so its row for this agent
			   // remains after a type 3 request.
			   for(boolean hh=hs.equalGreat(idNo); hh;hh=hs.next()){
				   if(hs.get("idNo").equals((String)idNo)){
					   hs.delete();
				   }else{
					   break;
				   }
			   }
			   //End delete another table
			   
		   vfile.add("3");   
	   }
		   	  
	   // Callers receive the status Vector; a status of "1" only marks that the branch ran, and
	   // insert or update outcomes are not reported back.
	   return vfile;
    }
}
