/*
 * Applies a delete, new or update of one phone number to the telephone@mstperson file, driven by
 * an eleven-string request. For each change it also adds a history row to remarktelephone@cumis
 * and a row to controlmasterlog@mstlogfile, and it passes the change on to InsuredPhoneFnc.phone.
 * result must run first, because it opens the three record handles that the helper methods share
 * as fields. The chk field holds the outcome of the last insert, update or delete on the telephone
 * file, and result returns it.
 */
package rte.bl.underwrite.newmis;

import layout.master.Rtelephone;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.personnel.contactpoint.InsuredPhoneFnc;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class RteInsertTelephone extends Mrte{

	public boolean paramOK(Object obj)
	{
		// The eleven entries are operation type, policy number, new number, old number, address
		// ID, informBy, user ID, selected phone type, old phone type, new extension and old
		// extension.
		return CheckParam.checkStringArray(obj,11);
	}
	Record telRec1, telRec2;
	Rtelephone tele;
	Mrecord mst;

	Mrecord tel;
	Mrecord remarktel;
	Mrecord ctlog;

	/**
	 * These are prefixes for the three policy master files, opened as "<prefix>mast@mstpolicy"
	 * when updateTelephone looks up a policy.
	 */
	String[] ms = { "ord", "ind", "whl" };
	/**
	 * Stays false unless a telephone file write sets it, so a request that matches no row returns
	 * false.
	 */
	boolean chk=false;
	InsuredPhoneFnc Fnc = new InsuredPhoneFnc();
	public Object result(Object obj) throws Exception
	{
		System.out.println("========= RteInsertExtra ==========");

			String[] str = (String[]) obj;
		String type = str[0];

		String policyNo = str[1];
		String newTel = str[2];
		String telephone= str[3];
		String addId = str[4];
		String informBy = str[5];
		
		String uid = str[6];
		String phoneTypeCB= str[7];
		String phoneTypeTB= str[8];
		String extension = str[9];
		String oldExtension = str[10];
		
		tel = Masic.opens("telephone@mstperson");
		remarktel = Masic.opens("remarktelephone@cumis");
		ctlog=Masic.opens("controlmasterlog@mstlogfile");

			// D = delete, N = new, U = update
			switch (type.charAt(0)) {

			case 'D' :
						deleteTelephone(type, policyNo, newTel, telephone,  addId, informBy,  uid,  phoneTypeTB,extension,oldExtension);
						break;
						
			case 'N' :
						insertTelephone(type, policyNo, newTel, telephone,  addId, informBy,  uid,phoneTypeCB, phoneTypeCB, extension,oldExtension);
						break;
						
			case 'U' :
						updateTelephone(type, policyNo, newTel, telephone,  addId, informBy,  uid, phoneTypeCB, phoneTypeTB,extension,oldExtension);
						break;
			}
		// If the type starts with any letter other than D, N or U, no branch runs and the returned
		// value is whatever chk already held. An empty type string throws at charAt.
		return new Boolean(chk);

	}

	/**
	 * Looks up the policy in each of the three master files and takes contactAddressID from every
	 * file where the policy is found. If the type code has changed, the edit becomes an insert
	 * under the new type and a delete under the old one, and the method returns. Otherwise the
	 * matching number is rewritten in place and the change is logged.
	 */
	public void updateTelephone(String type,String policyNo,String newTel,String telephone,String addId,String informBy,String uid,String phoneTypeCB, String phoneTypeTB,String extension,String oldExtension){
		boolean fnc=true;
			System.out.println(" ========== updateTelephone ==========");
			
		System.out.println("type > > > > > "+ type);
		System.out.println("policyNo > > > > > "+ policyNo);
		System.out.println("newTel > > > > > "+ newTel);
		System.out.println("telephone > > > > > "+telephone);
		System.out.println("phoneTypeCB > > > "+phoneTypeCB);
		System.out.println("phoneTypeTB > > > "+phoneTypeTB);

		String[] pt=phoneTypeCB.split(":");
		String seq="0";
		String seq2="0";
			for(int i=0;i<3;i++){
			mst=Masic.opens(ms[i]+"mast@mstpolicy");
				if(mst.equal(policyNo)){
					String addressId=mst.get("contactAddressID");
					String[] ptt=phoneTypeCB.split(":");
					// The code is the part before the first ':', trimmed, so "X:label" gives "X".
					// It is compared with phoneTypeTB untrimmed, and any difference takes the
					// insert-then-delete path. That path uses the addId parameter rather than the
					// address read from the master file.
					if(ptt[0].trim().compareTo(phoneTypeTB)!=0){
								int k=0;
									System.out.println(ptt[0]+" 555 "+phoneTypeTB);
									insertTelephone(type, policyNo, newTel, telephone,  addId, informBy,  uid,phoneTypeCB, phoneTypeTB, extension,oldExtension);
									deleteTelephone(type, policyNo, newTel, telephone,  addId, informBy,  uid, phoneTypeTB, extension,oldExtension);
									
									return ;
								}else{
									// equalGreat places the cursor at the first key not below
									// address plus type, and the loop stops once either field
									// changes. Every row under that address and type that holds
									// the old number gets the new number and extension.
									boolean a=tel.equalGreat(addressId+pt[0].trim());
									while(a &&  (tel.get("addressID").compareTo(addressId)==0) 
									&&(tel.get("phoneType").compareTo(pt[0].trim())==0)){
										
										if(tel.get("phoneNo").compareTo(telephone)==0){
											System.out.println("55555");									
											seq=tel.get("sequence");
											tel.set("phoneNo",newTel);
											tel.set("extension",extension);
											chk=tel.update();						
										}
										a=tel.next();
									}
							// Walks every remark row for this policy and type, keeping the last
							// sequence seen. That sequence is passed to M.inc to number the new
							// remark.
							a=remarktel.equalGreat(policyNo+pt[0].trim());
							while(a &&  (remarktel.get("policyNo").compareTo(policyNo)==0) 
									&&(remarktel.get("phoneType").compareTo(pt[0].trim())==0)){							
									seq2=remarktel.get("sequence");
									System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>."+seq2);
								a=remarktel.next();							
							}
							System.out.println("--------- update ---------");
							remarktel.set("policyNo",policyNo);
							remarktel.set("newPhoneNo",newTel);
							remarktel.set("oldPhoneNo",telephone);
							remarktel.set("newExtension",extension);
							remarktel.set("oldExtension",oldExtension);
							remarktel.set("phoneType",pt[0].trim());
							remarktel.set("sequence",M.inc(seq2));
							remarktel.set("changeDate",DateInfo.sysDate());
							// The time has its '.' changed to ':' before splitting, and the first
							// three parts are joined. A value such as 10:15:30.25 becomes 101530.
							String[] timeStr=DateInfo.sysTime(6).replace('.',':').split(":");
							remarktel.set("changeTime",timeStr[0]+timeStr[1]+timeStr[2]);
							remarktel.set("informBy",informBy);
							remarktel.set("operationType",type);
							remarktel.set("userID",uid);
							remarktel.insert();
						
							System.out.println("boolean "+chk);
								
							updateControlMasterlog(policyNo,type,uid);	
							// Errors from the forwarded call are printed and not rethrown, so the
							// telephone, remark and log rows written above remain.
							try{						
								if(fnc){
									Fnc.phone(new Object[]{"U",policyNo,setRecord(newTel,phoneTypeCB,extension) , setRecord(telephone,phoneTypeTB,oldExtension),DateInfo.sysDate(),timeStr[0]+timeStr[1]+timeStr[2],uid});
								}
							
							}catch(Exception e){
								System.out.println("error Fnc "+e.getMessage());
							}
						
					}
				}
			}
			
	}

	/**
	 * Adds a row under addId and the selected type, then writes a remark with a blank old number,
	 * a control log row, and forwards an "I" change with no old record. When updateTelephone calls
	 * it, the remark and log carry the caller's type letter instead of N.
	 */
	public void insertTelephone(String type,String policyNo,String newTel,String telephone,String addId,String informBy,String uid,String phoneTypeCB, String phoneTypeTB,String extension,String oldExtension){
			System.out.println(" ========= insertTelephone =========");
					System.out.println("type > > > "+type);	
					System.out.println("policyNo > > > " +policyNo);	
					System.out.println("newTel > > > "+newTel);
					System.out.println("telephone > > > "+telephone);
					System.out.println("addID > > > "+addId);		
					System.out.println("phoneTypeCB > > > "+phoneTypeCB);
					System.out.println("phoneTypeTB > > > "+phoneTypeTB);

			String seq="0";
			String[] pt=phoneTypeCB.split(":");
			boolean a;
					System.out.println("pt : "+pt[0].trim());	
					// Finds the highest sequence used for this address and type so the new row
					// goes after it; the remark is numbered after the last remark instead.
					a=tel.equalGreat(addId+pt[0].trim());
					while(a &&  (tel.get("addressID").compareTo(addId)==0) 
					&&(tel.get("phoneType").compareTo(pt[0].trim())==0)){
					System.out.println("seq "+tel.get("sequence"));
				seq=tel.get("sequence");
				a=tel.next();
				}
			
				// The fields are set on the same handle after the scan, so the insert uses these
				// values and not the last row read.
				tel.set("addressID",addId);
				tel.set("phoneType",pt[0].trim());
				tel.set("sequence",M.inc(seq));
				tel.set("phoneNo",newTel);
				tel.set("extension",extension);
				chk=tel.insert();
				String seq2="0";
				a=remarktel.equalGreat(policyNo+pt[0].trim());
				while(a &&  (remarktel.get("policyNo").compareTo(policyNo)==0) 
				&&(remarktel.get("phoneType").compareTo(pt[0].trim())==0)){
					seq2=remarktel.get("sequence");
					a=remarktel.next();
				}
					
								remarktel.set("policyNo",policyNo);
								remarktel.set("newPhoneNo",newTel);
								remarktel.set("oldPhoneNo","");
								remarktel.set("newExtension",extension);
								remarktel.set("oldExtension",oldExtension);
								remarktel.set("phoneType",pt[0].trim());
								remarktel.set("sequence",M.inc(seq2));
								remarktel.set("changeDate",DateInfo.sysDate());
								String[] timeStr=DateInfo.sysTime(6).replace('.',':').split(":");
								remarktel.set("changeTime",timeStr[0]+timeStr[1]+timeStr[2]);
								remarktel.set("informBy",informBy);
								remarktel.set("operationType",type);
								remarktel.set("userID",uid);
								remarktel.insert();
							
								System.out.println(chk);
								updateControlMasterlog(policyNo,type,uid);	
								try{
									Fnc.phone(new Object[]{"I",policyNo,setRecord(newTel,phoneTypeCB,extension),null,DateInfo.sysDate(),timeStr[0]+timeStr[1]+timeStr[2],uid});

								}catch(Exception e){
									System.out.println("error Fnc "+e.getMessage());
								}
			
	}

	/**
	 * Deletes every row under addId and the old type (phoneTypeTB) that holds the old number. It
	 * then writes a remark with a blank new number and a control log row, and forwards a "D"
	 * change with no new record.
	 */
	public void deleteTelephone(String type,String policyNo,String newTel,String telephone,String addId,String informBy,String uid,String phoneTypeTB,String newExtension,String oldExtension){
			System.out.println(" ========== deleteTelephone ==========");
			System.out.println("type > > > "+type);	
			System.out.println("policyNo > > > " +policyNo);	
			System.out.println("newTel > > > "+newTel);
			System.out.println("telephone > > > "+telephone);
			System.out.println("addID > > > "+addId);		
			System.out.println("phoneTypeTB > > > "+phoneTypeTB);
			boolean a;
			String[] pt=phoneTypeTB.split(":");
			String seq_del="0";
			String seq="0";
					a=tel.equalGreat(addId+pt[0].trim());
					while(a &&  (tel.get("addressID").compareTo(addId)==0) 
					&&(tel.get("phoneType").compareTo(pt[0].trim())==0)){
						if(tel.get("phoneNo").compareTo(telephone)==0){
							System.out.println("telephone : "+telephone);
							seq_del=tel.get("sequence");
							chk	=tel.delete();
								
						}
						a=tel.next();
					}
					// The remark sequence is found the same way as in the other operations: the
					// last one for this policy and type is kept and passed to M.inc.
					a=remarktel.equalGreat(policyNo+pt[0].trim());
					while(a &&  (remarktel.get("policyNo").compareTo(policyNo)==0) 
					&&(remarktel.get("phoneType").compareTo(pt[0].trim())==0)){
						seq=remarktel.get("sequence");
						a=remarktel.next();
					}
					remarktel.set("policyNo",policyNo);
					remarktel.set("newPhoneNo","");
					remarktel.set("oldPhoneNo",telephone);
					remarktel.set("newExtension",newExtension);
					remarktel.set("oldExtension",oldExtension);
					remarktel.set("phoneType",pt[0].trim());
					remarktel.set("sequence",M.inc(seq));
					remarktel.set("changeDate",DateInfo.sysDate());
					String[] timeStr=DateInfo.sysTime(6).replace('.',':').split(":");
					remarktel.set("changeTime",timeStr[0]+timeStr[1]+timeStr[2]);
					remarktel.set("informBy",informBy);
					remarktel.set("operationType",type);
					remarktel.set("userID",uid);
					remarktel.insert();	
							updateControlMasterlog(policyNo,type,uid);	
							
								try{
									System.out.println("before process ");
									Fnc.phone(new Object[]{"D",policyNo,null,setRecord(telephone,phoneTypeTB,oldExtension),DateInfo.sysDate(),timeStr[0]+timeStr[1]+timeStr[2],uid});
									System.out.println("after process ");
								}catch(Exception e){
									System.out.println("error Fnc "+e.getMessage());
								}
		
	}
	/**
	 * Asks the master service for the policy's type code and keeps its first letter when it is I,
	 * W or P; any other letter becomes O. A non-zero status returns an empty string.
	 */
	public String searchType(String policyNo){
	String type="";
		Result rte = PublicRte.getResult("blmaster",
				"rte.ForwardRequest", new Object[] {"searchmaster",
		"rte.search.master.FindPolicyTypeByPolicyNo", policyNo });
	
		if (rte.status() == 0) 
		{	

			String pType=(String)rte.value();

			if(pType.charAt(0)=='I'){
				type="I";
			}else if(pType.charAt(0)=='W'){
				type="W";
			}else if(pType.charAt(0)=='P'){
				type="P";
			}else{
				type="O";
			}
		}		
System.out.println("type = "+type);
	return type;
	}
	/**
	 * Writes one control log row using the type from searchType, the current date and time, the
	 * caller's operation letter and user, and fixed file number, log type and log ID values. Each
	 * telephone change calls this once, so one request can add several log rows.
	 */
	public void updateControlMasterlog(String policyNo,String update,String uid){
		int i=0;
		System.out.println("policyNo : : : : : :"+policyNo);
		String typeOfPolicy=searchType(policyNo);
		System.out.println("typeOfPolicy : : : : : "+typeOfPolicy);
				ctlog.set("policyType",typeOfPolicy);
				ctlog.set("policyNo",policyNo);
				ctlog.set("changeDate",DateInfo.sysDate());
				String[] timeStr=DateInfo.sysTime(6).replace('.',':').split(":");
				ctlog.set("changeTime",timeStr[0]+timeStr[1]+timeStr[2]);
				ctlog.set("filenameNo","032");
				ctlog.set("userID",uid);
				ctlog.set("operationType",update);
				ctlog.set("logType","A");
				ctlog.set("logID","0");
				boolean ct=ctlog.insert();
				System.out.println("boolean ct "+ct);
	}
	/**
	 * Builds a standalone telephone record for the forwarded call, with a blank address ID and
	 * sequence. The phone type is cut to the first character of the trimmed text, so "X:label"
	 * gives "X", and an empty type throws at substring.
	 */
	public Rtelephone setRecord(String phoneNo,String phoneType,String extension){
	System.out.println(phoneNo+"|"+phoneType+"|"+extension);
		Rtelephone rtel=new Rtelephone();
			rtel.set("addressID","");
			rtel.set("phoneType",phoneType.trim().substring(0,1));
			rtel.set("sequence","");
			rtel.set("phoneNo",phoneNo.trim());
			rtel.set("extension",extension.trim());
			return rtel;	
	}
}
