/*
 * Builds a FATCA report file listing people whose fatcaStatus matches a requested code, with one
 * row per policy group they hold. makeReport opens the person file and four W-9 files, builds a
 * keyed temp table, then calls findData. findData walks every person row, takes an address from
 * the first W-9 file holding the row's referenceToDocument, gets that ID's policies from the
 * remote blmaster service through searchMasbyIdno, and writes temp rows via insertTmp. The open
 * files, the temp table and the vSearchIdNo vectors are instance fields shared by these methods,
 * so createTmp must run before findData, and searchMasbyIdno before each batch of insertTmp calls.
 */
package rte.bl.underwrite.fatca;

import java.util.Vector;

import layout.grouplife.mortgage.Rcert;
import layout.master.Rindmast;
import layout.master.Rordmast;
import layout.master.Rwhlmast;
import layout.unitlink.Runitlink;
import layout.universal.Runiversallife;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.InterfaceRpt;
import rte.RteRpt;

import utility.cfile.CFile;
import utility.cfile.TempMasic;
import utility.rteutility.PublicRte;

/**
 * Every method works on the same instance fields, so two makeReport calls on one instance would
 * overwrite each other's open files and temp table.
 */
public class RteCheckUSpersonbyScanFatca implements InterfaceRpt {
	/**
	 * Created by createTmp, filled by insertTmp, and sized by makeReport to choose between status
	 * 1 and status 2.
	 */
	TempMasic tmp = null;
	
	/**
	 * Cursor over the fatcaperson file; findData moves it row by row, and insertTmp reads the
	 * current row's person fields.
	 */
	Mrecord mr = null;
	
	/**
	 * Lookup files keyed by document reference, tried in field order w9, w9m, w9c, w9s; w9s uses
	 * different address column names from the other three.
	 */
	Mrecord w9 = null;
	Mrecord w9m = null;
	Mrecord w9c = null;
	Mrecord w9s = null;
	
	
	/**
	 * Record layouts used only by searchMasbyIdno, which recreates them on each call and loads one
	 * raw record at a time.
	 */
	public Rindmast indmast;
	public Rordmast ordmast;
	public Rwhlmast whlmast;
	public Runiversallife ulmast;
	public Rcert mrta;
	public Runitlink ulip;
	
	public void makeReport(String[] prm) throws Exception {
		System.out.println(":::::::::: c.rte.bl.underwrite.fatca.RteCheckUSpersonbyScanFatca:getRemote="+PublicRte.getRemote());

		// Remote mode is on only when prm[0] is exactly "true"; any other value, including "TRUE",
		// turns it off.
		PublicRte.setRemote(prm[0].compareTo("true")==0);

		// prm[0] to prm[2] are read outside the try, so an array shorter than three throws before
		// any status is recorded; prm[3] is read inside, so a missing key records status 9.
		String appserv = prm[1]; // for use rteRpt.insertReportStatus
		String filename = prm[2];
		System.out.println("appserv="+appserv);
		System.out.println("streamName="+filename);
		
		try {
			// If any open throws, the catch records status 9 and finally closes only the files
			// already opened.
			mr = CFile.opens("fatcaperson@amlo");
			w9 = CFile.opens("w9information@amlo");
			w9m = CFile.opens("w9information_mrta@amlo");
			w9c = CFile.opens("claimw9@cclaim");
			w9s = CFile.opens("w9inform@newservice");
			
			String key = prm[3].toString();// type_fatca

			System.out.println("key:="+key);

			// createTmp must come first because insertTmp, reached from findData, writes into tmp.
			createTmp();
			findData(key);

			System.out.println("tmpfile.size="+tmp.fileSize());
			// Status 1 after the rows are copied to the stream, 2 when no person produced a row, 9
			// from the catch on any exception.
			if (tmp.fileSize() > 0) {
				RteRpt.recToTemp(tmp.file(), filename);//write tempfile -> file
				RteRpt.insertReportStatus(appserv, filename, 1);
			}else{
				System.out.println("No ... Data");
				RteRpt.insertReportStatus(appserv, filename, 2);
			}
		} catch (Exception ex) {
			RteRpt.insertReportStatus(appserv, filename, 9);
		}finally{
			// An exception from one close skips the closes after it and is ignored.
			try {
				if(mr!=null){
					mr.close();
				}
				if(w9!=null){
					w9.close();
				}
				if(w9m!=null){
					w9m.close();
				}
				if(w9c!=null){
					w9c.close();
				}
				if(w9s!=null){
					w9s.close();
				}
				
			} catch (Exception e2) {
			}
		}
	}

	public void createTmp() {
		System.out.println("create_tmp");
		// fields and formats are paired by position, 25 entries each; seq gets width 3, and
		// findData never numbers above 6.
		String fields[] = {"idNo","seq","tinNo","preName","firstName","lastName","engName","usIndicia","usIndiciaDate","fatcaStatus","fatcaStatusDate",
							"nationality","birthDate","birthPlace","referenceToDocument","referenceDate","userID","address1","address2",
							"typeofpayment","dateofpayment","paymentAmount","policyNo","policyStatus1","policyStatus2"};
		int formats[] = {13,3,13,30,30,30,90,10,8,2,8,30,8,50,30,8,7,100,100,1,8,20,8,1,1};
		String keys[] = {"idNo","seq"};

		tmp = new TempMasic(fields, formats);
		// One key, made of idNo followed by seq.
		tmp.setNoOfKey(1);
		tmp.setKey(0, keys);
		tmp.buildTemp("rptcunw");
		System.out.println("create_tmp_ok");
	}

	/**
	 * Scans fatcaperson from the first record for every row whose fatcaStatus equals type exactly. Any
	 * failure is rethrown with a findData prefix, so makeReport records status 9.
	 */
	public void findData(String type)
			throws Exception {

		System.out.println("---c.rte.bl.underwrite.fatcat:RteCheckUSpersonbyScanFatca.findData:type="+type);
		
		String add1 = "";
		String add2 = "";
		// Numbers the non-empty policy groups of one person, starting at 1.
		int c = 1 ;
		
		try{
			
			ScanFatca scanFatca = new ScanFatca();

			boolean st = mr.first();
			System.out.println("st="+st);
			// Records whether any W-9 file held the person's document reference.
			boolean flag = false;
			
			while(st){
				flag = false;
				if(mr.get("fatcaStatus").equals(type)){//U
					
					System.out.println("referenceToDocument:="+mr.get("referenceToDocument"));
					
					// The first file that matches supplies the address; a reference found in both
					// w9m and w9c takes the w9m address. A person with no match in any file gets
					// no rows, even if they hold policies.
					if(w9.equal(mr.get("referenceToDocument"))){
						add1 = w9.get("address1");
						add2 = w9.get("address2");
						flag = true;
					}else if(w9m.equal(mr.get("referenceToDocument"))){
						add1 = w9m.get("address1");
						add2 = w9m.get("address2");
						flag = true;    
					}else if(w9c.equal(mr.get("referenceToDocument"))){
						add1 = w9c.get("address1");
						add2 = w9c.get("address2");
						flag = true;
					}else if(w9s.equal(mr.get("referenceToDocument"))){
						// w9s has no address1/address2, so line one is its address and line two is
						// city, a space and zipCode.
						add1 = w9s.get("address");
						add2 = w9s.get("city")+" "+w9s.get("zipCode");
						flag = true;
					}
					
					System.out.println("mr.idNo="+mr.get("idNo")+" "+mr.get("fatcaStatus")+" "+add1+" "+add2);
					System.out.println("flag="+flag);
					if(flag == true){
						// Fills vSearchIdNo, which the six checks below read.
						searchMasbyIdno(mr.get("idNo"));
					
						// Each non-empty group takes the next seq. For example, policies only in
						// groups 1 and 4 give seq 1 to every row from group 1 and seq 2 to every
						// row from group 4, so rows within one group share a seq.
						if(vSearchIdNo[0].size() > 0){
							insertTmp(mr,add1,add2,vSearchIdNo[0],c);
							c++;
						}
						if(vSearchIdNo[1].size() > 0){
							insertTmp(mr,add1,add2,vSearchIdNo[1],c);
							c++;
						}
						if(vSearchIdNo[2].size() > 0){
							insertTmp(mr,add1,add2,vSearchIdNo[2],c);
							c++;
						}
						if(vSearchIdNo[3].size() > 0){
							insertTmp(mr,add1,add2,vSearchIdNo[3],c);
							c++;
						}
						if(vSearchIdNo[4].size() > 0){
							insertTmp(mr,add1,add2,vSearchIdNo[4],c);
							c++;
						}
						if(vSearchIdNo[5].size() > 0){
							insertTmp(mr,add1,add2,vSearchIdNo[5],c);
							c++;
						}
						
						// Reset so the next matching person starts at seq 1 again.
						c = 1;
					}
				}
				st=mr.next();
			}
			
		}catch(Exception e){
			System.out.println("Error : "+e.toString());
			throw new Exception("error:findData_Not_found>> "+e.getMessage());
		}
	}
	
	/**
	 * One vector per policy group, indexed like the remote result: 0 Rordmast, 1 Rindmast, 2
	 * Rwhlmast, 3 Runiversallife, 4 Rcert, 5 Runitlink. Each element is a 15-entry String[] built
	 * by searchMasbyIdno.
	 */
	Vector[] vSearchIdNo = new Vector[6];
	/**
	 * Writes one temp row per String[] in vec, combining the current person row, the two address
	 * lines, the payment values and the policy number and statuses. Any exception ends the loop
	 * silently, so the rows after the failing one in that group are not written and findData is
	 * not told.
	 */
	public void insertTmp(Mrecord mr,String add1,String add2,Vector vec,int seq){
		try {
			System.out.println("insert_tmp:v.size="+vec.size()+" seq="+seq);
			for(int i=0;i<vec.size();i++){
				
				System.out.println("in_if");
				// Positions follow the detail order built in searchMasbyIdno; only 0, 6 and 7
				// reach the temp table.
				String in[] = (String[]) vec.get(i);
				//details
				String policyNo = in[0];
				String nameID = in[1];
				String branch = in[2];
				String salesID = in[3];
				String planCode = in[4];
				String effectiveDate = in[5];
				String policyStatus1 = in[6];
				String policyStatus2 = in[7];
				String policyStatusDate1 = in[8];
				String policyStatusDate2 = in[9];
				String insuredAge = in[10];
				String sum = in[11];
				String mode = in[12];
				String payPeriod = in[13];
				String dueDate = in[14];
				
				System.out.println("policyNo="+policyNo+" "+policyStatus1);
				
				tmp.set("idNo",mr.get("idNo"));
				// M.setlen fits the counter to the 3-character seq column.
				tmp.set("seq",M.setlen(seq+"",3));
				tmp.set("tinNo",mr.get("tinNo"));
				tmp.set("preName",mr.get("preName"));
				tmp.set("firstName",mr.get("firstName"));
				tmp.set("lastName",mr.get("lastName"));
				tmp.set("engName",mr.get("engName"));
				tmp.set("usIndicia",mr.get("usIndicia"));
				tmp.set("usIndiciaDate",mr.get("usIndiciaDate"));
				tmp.set("fatcaStatus",mr.get("fatcaStatus"));
				tmp.set("fatcaStatusDate",mr.get("fatcaStatusDate"));
				tmp.set("nationality",mr.get("nationality"));
				tmp.set("birthDate",mr.get("birthDate"));
				tmp.set("birthPlace",mr.get("birthPlace"));
				tmp.set("referenceToDocument",mr.get("referenceToDocument"));
				tmp.set("referenceDate",mr.get("referenceDate"));
				tmp.set("userID",mr.get("userID"));
				tmp.set("address1",add1);
				tmp.set("address2",add2);
				
				// searchPayment returns fixed values, so every row gets an empty payment type, an
				// all-zero date and a 0.00 amount.
				String[] pay = searchPayment();
				tmp.set("typeofpayment",pay[0]);
				tmp.set("dateofpayment",pay[1]);
				tmp.set("paymentAmount",pay[2]);
				
				tmp.set("policyNo",policyNo);
				tmp.set("policyStatus1",policyStatus1);
				tmp.set("policyStatus2",policyStatus2);
				
				// Every column is set on each pass, so no value carries over from the previous
				// policy.
				tmp.insert();
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Asks the remote FindMasterByIDNo with arguments "A" and the ID, expects a Vector[] of raw
	 * records, and turns each record into a 15-field String[] in vSearchIdNo. Exceptions are
	 * swallowed, and the vectors are rebuilt only when the call returns status 0.
	 */
	public void searchMasbyIdno(String idno){
		System.out.println("searchMasbyIdno:idno="+idno);
		//select ข้อมูล policyno,policy status
		try {
			String type = "", policy = "", masterType = "";
			
			Result r = PublicRte.getClientResult("blmaster", "rte.bl.master.FindMasterByIDNo",new String[] { "A", idno});
			System.out.println("searchMasbyIdno.status:=="+r.status());
			if(r.status() == 0){
				
				Vector[] vms = (Vector[]) r.value();
				
				// New vectors are made on each successful call, so one person's policies never mix
				// with the previous person's.
				for(int i=0;i<vSearchIdNo.length;i++){
					vSearchIdNo[i] = new Vector();
				}
				
				//***********************temp***********************
				Vector vTmp = new Vector();
				ordmast = new Rordmast();
				indmast = new Rindmast();
				whlmast = new Rwhlmast();
				ulmast = new Runiversallife();
				ulip = new Runitlink();
				mrta = new Rcert();
				//***********************temp***********************
				
				System.out.println("clear_vSearchIdno");
				
				System.out.println("vms[0].size:"+vms[0].size());
				System.out.println("vms[1].size:"+vms[1].size());
				System.out.println("vms[2].size:"+vms[2].size());
				System.out.println("vms[3].size:"+vms[3].size());
				System.out.println("vms[4].size:"+vms[4].size());
				System.out.println("vms[5].size:"+vms[5].size());
				
				
					for(int k = 0 ; k < vms[0].size() ; k++){
						
						// Each raw element is wrapped alone in vTmp, so setRecord loads exactly
						// one record. vTmp is emptied after use so the next element is not
						// appended to it.
						vTmp.addElement(vms[0].elementAt(k));
						ordmast.setRecord(vTmp);
					
						System.out.println((k+1)+"_ord:"+ordmast.get("policyNo")+" "+ordmast.get("policyStatus1")+" "+ordmast.get("policyStatus2"));
						
						// insertTmp reads these by position, so any change to this order must be
						// matched there and in the other five groups.
						String[] details = {	ordmast.get("policyNo"),//0
								ordmast.get("nameID"),//1
								ordmast.get("branch"),//2
								ordmast.get("salesID"),//3
								ordmast.get("planCode"),//4
								ordmast.get("effectiveDate"),//5
								ordmast.get("policyStatus1"),//6
								ordmast.get("policyStatus2"),//7
								ordmast.get("policyStatusDate1"),//8
								ordmast.get("policyStatusDate2"),//9
								ordmast.get("insuredAge"),//10
								ordmast.get("sum"),//11
								ordmast.get("mode"),//12
								ordmast.get("payPeriod"),//13
								ordmast.get("dueDate"),//14
						};
						
						vSearchIdNo[0].addElement(details);
						vTmp.removeAllElements();
					}
					System.out.println("vSearchIdNo_ordmast:"+vSearchIdNo[0].size());		
					
					for(int k = 0 ; k < vms[1].size() ; k++){
						vTmp.addElement(vms[1].elementAt(k));
						indmast.setRecord(vTmp);
							
						System.out.println((k+1)+"_ind:"+indmast.get("policyNo")+" "+indmast.get("policyStatus1")+" "+indmast.get("policyStatus2"));
						
						String[] inddetails = {	
								indmast.get("policyNo"),//0
								indmast.get("nameID"),//1
								indmast.get("branch"),//2
								indmast.get("salesID"),//3
								indmast.get("planCode"),//4
								indmast.get("effectiveDate"),//5
								indmast.get("policyStatus1"),//6
								indmast.get("policyStatus2"),//7
								indmast.get("policyStatusDate1"),//8
								indmast.get("policyStatusDate2"),//9
								indmast.get("insuredAge"),//10
								indmast.get("sum"),//11
								indmast.get("mode"),//12
								indmast.get("payPeriod"),//13
								indmast.get("dueDate"),//14
						};
						
						vSearchIdNo[1].addElement(inddetails);
						vTmp.removeAllElements();
					}
					System.out.println("vSearchIdNo_indmast:"+vSearchIdNo[1].size());	
					
					for(int k = 0 ; k < vms[2].size() ; k++){
						vTmp.addElement(vms[2].elementAt(k));
						whlmast.setRecord(vTmp);
						vTmp.removeAllElements();
							
						System.out.println((k+1)+"_whl:"+whlmast.get("policyNo")+" "+whlmast.get("policyStatus1")+" "+whlmast.get("policyStatus2"));
						
						String[] whldetails = {	
								whlmast.get("policyNo"),//0
								whlmast.get("nameID"),//1
								whlmast.get("branch"),//2
								whlmast.get("salesID"),//3
								whlmast.get("planCode"),//4
								whlmast.get("effectiveDate"),//5
								whlmast.get("policyStatus1"),//6
								whlmast.get("policyStatus2"),//7
								whlmast.get("policyStatusDate1"),//8
								whlmast.get("policyStatusDate2"),//9
								whlmast.get("insuredAge"),//10
								whlmast.get("sum"),//11
								whlmast.get("mode"),//12
								whlmast.get("payPeriod"),//13
								whlmast.get("dueDate"),//14
						};
						vSearchIdNo[2].addElement(whldetails);
						
						vTmp.removeAllElements();
					}
					System.out.println("vSearchIdNo_whlmast:"+vSearchIdNo[2].size());	
					
					
						// Groups 3 to 5 are read only when the result array is long enough; groups
						// 0 to 2 are read without that check.
						for(int k = 0 ; (vms.length > 3) && (k < vms[3].size()) ; k++){
							vTmp.addElement(vms[3].elementAt(k));
							ulmast.setRecord(vTmp);
								
							System.out.println((k+1)+"_ulmast:"+ulmast.get("policyNo")+" "+ulmast.get("policyStatus1")+" "+ulmast.get("policyStatus2"));
							
							String[] ulmastdetails = {	
									ulmast.get("policyNo"),//0
									ulmast.get("nameID"),//1
									ulmast.get("branch"),//2
									ulmast.get("salesID"),//3
									ulmast.get("planCode"),//4
									ulmast.get("effectiveDate"),//5
									ulmast.get("policyStatus1"),//6
									ulmast.get("policyStatus2"),//7
									ulmast.get("policyStatusDate1"),//8
									ulmast.get("policyStatusDate2"),//9
									ulmast.get("insuredAge"),//10
									ulmast.get("sum"),//11
									ulmast.get("mode"),//12
									ulmast.get("payPeriod"),//13
									ulmast.get("dueDate"),//14
							};
							vSearchIdNo[3].addElement(ulmastdetails);
							vTmp.removeAllElements();
						}
						System.out.println("vSearchIdNo_ulmast:"+vSearchIdNo[3].size());	
						
						for(int k = 0 ; (vms.length > 4) && (k < vms[4].size()) ; k++){
							vTmp.addElement(vms[4].elementAt(k));
							mrta.setRecord(vTmp);
							
							String[] mrtadetails = {	
									mrta.get("policyNo"),//0
									mrta.get("nameID"),//1
									mrta.get("branch"),//2
									mrta.get("salesID"),//3
									mrta.get("planCode"),//4
									mrta.get("effectiveDate"),//5
									mrta.get("policyStatus1"),//6
									mrta.get("policyStatus2"),//7
									mrta.get("policyStatusDate1"),//8
									mrta.get("policyStatusDate2"),//9
									mrta.get("insuredAge"),//10
									mrta.get("sum"),//11
									mrta.get("mode"),//12
									mrta.get("payPeriod"),//13
									mrta.get("dueDate"),//14
							};
							vSearchIdNo[4].addElement(mrtadetails);
							vTmp.removeAllElements();
						}
						System.out.println("vSearchIdNo_mrta:"+vSearchIdNo[4].size());	
						
						for(int k = 0 ; (vms.length > 5) && (k < vms[5].size()) ; k++){
							vTmp.addElement(vms[5].elementAt(k));
							ulip.setRecord(vTmp);
							
							String[] ulipdetails = {	
									ulip.get("policyNo"),//0
									ulip.get("nameID"),//1
									ulip.get("branch"),//2
									ulip.get("salesID"),//3
									ulip.get("planCode"),//4
									ulip.get("effectiveDate"),//5
									ulip.get("policyStatus1"),//6
									ulip.get("policyStatus2"),//7
									ulip.get("policyStatusDate1"),//8
									ulip.get("policyStatusDate2"),//9
									ulip.get("insuredAge"),//10
									ulip.get("sum"),//11
									ulip.get("mode"),//12
									ulip.get("payPeriod"),//13
									ulip.get("dueDate"),//14
							};
							vSearchIdNo[5].addElement(ulipdetails);
							vTmp.removeAllElements();
						}
						System.out.println("vSearchIdNo_ulip:"+vSearchIdNo[5].size());	
			}
		} catch (Exception e) {
			//skip
		}
	}
	
	/**
	 * Returns a new array on each call: an empty type, an eight-zero date and 0.00; insertTmp
	 * copies the entries, in that order, into the three payment columns.
	 */
	public String[] searchPayment(){
		String[] a = {"","00000000","0.00"};
		return a;
	}
}
