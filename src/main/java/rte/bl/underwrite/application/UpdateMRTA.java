/*
 * Updates one mortgage application's records to match the data in an AppSet. It finds the monthly
 * application row under the current plan code, or under any bank MRTA plan code (moving that row
 * to the current plan), or creates a new one. It then replaces the rider, beneficiary and
 * co-creditor rows, and updates or inserts the detail row. It fills the monthly row from the
 * applicant, address, phone, beneficiary and rider data, writes it back, and finally calls
 * UpdateCertProcess. The constructor does all of this in one pass, and every read and write goes
 * through one MortgageData instance.
 */
package rte.bl.underwrite.application;

import insure.PlanType;
import insure.RiderType;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.mortgage.AppYYYYMMBean;
import layout.bean.mortgage.AppYYYYMMRecord;
import layout.bean.mortgage.AppdetailBean;
import layout.bean.mortgage.AppdetailRecord;
import layout.bean.mortgage.ApprecnameBean;
import layout.bean.mortgage.ApprecnameRecord;
import layout.bean.mortgage.AppriderBean;
import layout.bean.mortgage.AppriderRecord;
import layout.bean.mortgage.CocreditorBean;
import layout.bean.mortgage.CocreditorRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.grouplife.mortgage.UpdateCertProcess;
import rte.bl.underwrite.datarequest.MortgageData;

import utility.address.AddressFnc;
import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.AppSet;
import utility.underwrite.BankAssure;
import utility.underwrite.UNW;

public class UpdateMRTA {
	
	/**
	 * Created once in the constructor and used for every query, insert, update and delete that
	 * follows.
	 */
	private MortgageData mortgageData ;

	/**
	 * Throws whatever the data layer throws. Each appSet.app field read here, such as agent,
	 * weight, height, medical and the coFirstName/coLastName slots 1 to 3, must be non-null
	 * because it is trimmed, compared or cut with substring without a check.
	 */
	public UpdateMRTA( UserInfo userInfo ,String year , String appno , AppSet appSet ) throws Exception{
		String [] key =null , newkey  ;
		boolean appOK = false ;
	    System.out.println("************ upd mrta "+year+" "+appno);
	    System.out.println("UpdateMRTA set in file loanMonth = "+appSet.app.get("loanMonth"));
		
		mortgageData = new MortgageData();
		
		// month is the table key for the monthly tables: "25" followed by year. The two M.itis
		// cases replace it with a fixed value, and every row written below uses this same month.
		String month = "25"+year ;
		if( M.itis(year,'7') ) {
			month = "777777";

		}else if ( M.itis(year,'8') ) {
			month = "888888";
		}
		DateInfo.sysDate() ;
			System.out.println("************ upd mrta "+month);
		
		System.out.println("************ upd mrta "+appSet.app.get("planCode")+" "+"000"+appno);
		
		
		
		//appMaster
		key = new String[] { appSet.app.get("planCode") , "000"+appno , appSet.app.get("idNo") } ;

		// newkey keeps the original array because key is later reassigned to a new array rather
		// than changed in place. newkey therefore still holds the new plan key while key may hold
		// the old one.
		newkey = key;		
		
		//querry YYYYMMBean
		AppYYYYMMBean appYYYYMMBean  = 	mortgageData.getAppYYYYMMByAppNo( userInfo, month, appSet.app.get("planCode"), "000"+appno);
		Record rappOK = null;
		
		if( appYYYYMMBean != null )
			rappOK = AppYYYYMMRecord.getRecord(appYYYYMMBean);
			
		
		AppYYYYMMBean oldBeanApp = null;
		// Nothing was found under the current plan code, so each bank MRTA plan code is tried in
		// order for the same appNo. The first match wins.
		if( rappOK == null) {
			AppYYYYMMBean tmpAppBean = null;
			for(int p=0;p<PlanType.BANK_MRTA_PLAN.length;p++){
				tmpAppBean = mortgageData.getAppYYYYMMByAppNo( userInfo, month, PlanType.BANK_MRTA_PLAN[p], "000"+appno);
				if( tmpAppBean != null)
					rappOK = AppYYYYMMRecord.getRecord(tmpAppBean);
				else
					rappOK = null;
				if( rappOK == null) continue;
				oldBeanApp = AppYYYYMMRecord.getAppYYYYMMBean(rappOK);
				//querry by old policyNo
				key = new String[] { rappOK.get("policyNo") , rappOK.get("appNo") , rappOK.get("idNo") } ;
				//update new oldKey
				rappOK.set("policyNo",appSet.app.get("planCode"));
				// Moves the found row to the new plan code at once. oldBeanApp is then rebuilt
				// from the changed record, so the final update below matches the row under its new
				// key.
				mortgageData.updateAppYYYMM(userInfo, month, oldBeanApp, AppYYYYMMRecord.getAppYYYYMMBean(rappOK));
				System.out.println("-- updateAppYYYMM OK : "+ oldBeanApp.getPolicyNo() +" "+ oldBeanApp.getAppNo() +" "+oldBeanApp.getIdNo() );
				oldBeanApp = AppYYYYMMRecord.getAppYYYYMMBean(rappOK);
				System.out.println("-- change oldBeanApp : "+ oldBeanApp.getPolicyNo() +" "+ oldBeanApp.getAppNo() +" "+oldBeanApp.getIdNo() );
				appOK = true;
				break;
			}
			
			// No existing row was found under any plan, so a blank record is built with its
			// initial status fields. appOK stays false, which makes the final step an insert.
			if( !appOK ){
				//Create new
				rappOK = AppYYYYMMRecord.getRecord(AppYYYYMMBean.newInstance());
				rappOK.set("policyNo",appSet.app.get("planCode"));
				rappOK.set("appNo","000"+appno);
				rappOK.set("statApp","3");
				rappOK.set("statPrn","N");
				rappOK.set("statCer","N");
				rappOK.set("yellowCard","N");
			}
			
		}else{
			System.out.println("-------appOK"+rappOK.get("policyNo")+ "0000"+appno+rappOK.get("idNo"));
			// The row already exists under the current plan, so its own key is used as the old key
			// and the final step is an update.
			appOK= true;
			//querry by old policyNo
			key = new String[] { rappOK.get("policyNo") , rappOK.get("appNo") , rappOK.get("idNo") } ;
			oldBeanApp = AppYYYYMMRecord.getAppYYYYMMBean(rappOK);
		}
		
		if( oldBeanApp != null )
			System.out.println("-- oldBeanApp : "+ oldBeanApp.getPolicyNo() +" "+ oldBeanApp.getAppNo() +" "+oldBeanApp.getIdNo() );
		System.out.println("oldkey="+key[0]+"|"+key[1]+"|"+key[2]);
		System.out.println("oldkey="+newkey[0]+"|"+newkey[1]+"|"+newkey[2]);
		
		// Rider rows are deleted by policy and appNo from the old key, whatever their month,
		// because each row's own month is passed to the delete.
		XTempList Approider = mortgageData.selectAppriderByAppNo(key[0],key[1]);
		for(boolean t=Approider.first();t;t=Approider.next()){
			mortgageData.deleteApprider(userInfo, Approider.get("month"),Approider.get("policyNo"),Approider.get("appNo"),Approider.get("idNo"),Approider.get("riderType") );
		}
	
		System.out.println("KEY "+key[0]+" " +key[1]+" "+key[2] );
		//Find key for delete
		XTempList Apprec = mortgageData.selectApprecnameByAppNo(key[0],key[1]);
		
		System.out.println("apprec XTempList");
		
		Apprec.printAllRecord();
		
		// Deletes every beneficiary-name row under the old policy and appNo before new ones are
		// inserted, so rerunning the update does not leave duplicates.
		for(boolean t=Apprec.first();t;){
			mortgageData.deleteApprecname(userInfo, Apprec.get("month"),Apprec.get("policyNo"),Apprec.get("appNo"),Apprec.get("idNo"),Apprec.get("sequence") );
			t=Apprec.next();
		}
		
		
		//ReQuerry again ApprecNamebean
		Apprec = mortgageData.selectApprecnameByIdNo(key[0],key[1],key[2]);

		System.out.println("apprec XTempList recheck");
		
		Apprec.printAllRecord();
		// insert record
		
		int iii = 0 ;
		// At most three beneficiaries are stored, with sequence 1 to 3 from M.itoc. Any rows in
		// tBnf after the third are ignored.
		for( boolean t=appSet.tBnf.first();iii<3&&t;t=appSet.tBnf.next() ) {
			Record b = appSet.tBnf.tempRecord() ;
			++iii ;
			Record newApprec = ApprecnameRecord.getRecord(ApprecnameBean.newInstance()) ;
			newApprec.set(' ');
			newApprec.set("month",month);
			newApprec.set("policyNo",appSet.app.get("planCode"));
			newApprec.set("appNo","000"+appno);
			newApprec.set("idNo",appSet.app.get("idNo"));
			newApprec.set("sequence",M.itoc(iii));
			String name ="" ;
			// Beneficiaries of type "C" use the organization name. All others use the prename
			// abbreviation, then the first and last names. The result is cut to 100 characters.
			if(b.get("type").compareTo("C")==0) {
				name = b.get("organizationName").trim() ;
			}else name = Prename.getAbb(b.get("preName")).trim()+b.get("firstName").trim()+" "+b.get("lastName").trim() ;
			if( name.trim().length()>100 ) {
				name = name.substring(0,100) ;
			}
			newApprec.set("recName",name);
			newApprec.set("recIdNo",b.get("idNo"));
			newApprec.set("birthDate",b.get("birthDate"));
			newApprec.set("percent",b.get("percentShare"));
			newApprec.set("relationshipCode",b.get("relationshipCode"));
			newApprec.set("reserve","");
			mortgageData.insertApprecname(userInfo,  ApprecnameRecord.getApprecnameBean(newApprec));
			}
		
		String newOption = "" ;
		// Life riders are not stored as rider rows. Their option goes into the detail row's option
		// field, and if there are several life riders the last one wins. Every other rider becomes
		// a rider row under the new key.
		for(boolean h=appSet.tRider.first();h;h=appSet.tRider.next()){
			Record r = appSet.tRider.tempRecord() ;
			
			if(RiderType.isLife(r.get("riderType"))){
				newOption = r.get("option") ;
			}else{
				//insert record
				Record newAppRider = AppriderRecord.getRecord(AppriderBean.newInstance());
				newAppRider.set(' ');
				newAppRider.set("month",month);
				newAppRider.set("policyNo",appSet.app.get("planCode"));
				newAppRider.set("appNo","000"+appno);
				newAppRider.set("idNo",appSet.app.get("idNo"));
				newAppRider.set("riderType",r.get("riderType"));
				newAppRider.set("sum",M.setlen(r.get("sum"),9));
				// Premiums are sized to 8 characters and given a ".00" suffix, so only whole
				// amounts are kept.
				newAppRider.set("premium",M.setlen(r.get("premium"),8)+".00");
				newAppRider.set("extraPremium",M.setlen(r.get("extraPremium"),8)+".00");
				newAppRider.set("reserve","");
				mortgageData.insertApprider(userInfo, AppriderRecord.getAppriderBean(newAppRider));
			}
		}
		System.out.println("UpdateMRTA option - "+newOption);
		
		// The detail row is looked up first under the old key, so a row moved from another plan
		// gets its policyNo and month rewritten here as well.
		XTempList appdetail = mortgageData.selectAppdetailByKey1(key[0], key[1], key[2]);
		
		if( appdetail.first() ){
			
			System.out.println("Found And Update -------appOK"+rappOK.get("policyNo")+ "0000"+appno+rappOK.get("idNo"));
			
			// getAppdetailRecord is called twice so that oldApp and newApp are separate records.
			// updateAppdetail receives the unchanged row to find it and the edited copy to write.
			AppdetailBean oldApp =AppdetailRecord.getAppdetailBean(getAppdetailRecord(appdetail));
			
			Record newApp = getAppdetailRecord(appdetail);
			newApp.set("policyNo",appSet.app.get("planCode"));
			newApp.set("idNo",appSet.app.get("idNo"));
			newApp.set("loanAcc1",appSet.app.get("loanAcc1"));
			newApp.set("loanAcc2",appSet.app.get("loanAcc2"));
			newApp.set("mortgageDate",appSet.app.get("mortgageDate"));
			newApp.set("interest",appSet.app.get("rate") );
			newApp.set("month",month);
			newApp.set("option",newOption);
			newApp.set("carType",appSet.app.get("carType") );
			newApp.set("loanMonth",M.setlen(appSet.app.get("loanMonth"), 3) );
			newApp.set("remark1", appSet.bdet.get("remark1") );
			newApp.set("remark2", appSet.bdet.get("remark2") );
			newApp.set("smi", M.setlen(appSet.bdet.get("smi"), 9) );

			mortgageData.updateAppdetail(userInfo, oldApp, AppdetailRecord.getAppdetailBean(newApp));


		}else{

			System.out.println("Not Found For Update -------appOK"+appSet.app.get("planCode")+ "0000"+appno+appSet.app.get("idNo"));
			// The second lookup uses the new plan code and appNo. A row found this way already has
			// the right policy, so policyNo and month are left as stored.
			appdetail = mortgageData.selectAppdetailByPolicyNo( appSet.app.get("planCode"),"000"+appno );
			
			if(appdetail.first() ){
				
				System.out.println("Found Update -------appOK"+appdetail.get("policyNo")+ 	appdetail.get("appNo") +appdetail.get("idNo"));
				AppdetailBean oldApp = AppdetailRecord.getAppdetailBean(getAppdetailRecord(appdetail));
				
				Record newApp = getAppdetailRecord(appdetail);
				newApp.set("idNo",appSet.app.get("idNo"));
				newApp.set("loanAcc1",appSet.app.get("loanAcc1"));
				newApp.set("loanAcc2",appSet.app.get("loanAcc2"));
				newApp.set("mortgageDate",appSet.app.get("mortgageDate"));
				newApp.set("carType",appSet.app.get("carType") );
				newApp.set("loanMonth",M.setlen(appSet.app.get("loanMonth"), 3) );
				newApp.set("remark1", appSet.bdet.get("remark1") );
				newApp.set("remark2", appSet.bdet.get("remark2") );
				newApp.set("smi", M.setlen(appSet.bdet.get("smi"), 9) );
				newApp.set("interest", appSet.app.get("rate") );
				newApp.set("option",newOption );
				System.out.println("After set in file loanMonth = "+appSet.app.get("loanMonth"));
				mortgageData.updateAppdetail(userInfo, oldApp, AppdetailRecord.getAppdetailBean(newApp));
				
			}else{
				
				System.out.println("Not Found Insert -------appOK"+appSet.app.get("planCode")	+"0000"+appno +appSet.app.get("idNo"));

				// No detail row exists under either key, so a blank one is filled and inserted
				// with the new key and the current month.
				Record  newAppdetail = AppdetailRecord.getRecord(AppdetailBean.newInstance());
				newAppdetail.set(' ');
				newAppdetail.set("month",month);
				newAppdetail.set("policyNo",appSet.app.get("planCode"));
				newAppdetail.set("appNo","000"+appno);

				newAppdetail.set("idNo",appSet.app.get("idNo"));
				newAppdetail.set("loanAcc1",appSet.app.get("loanAcc1"));
				newAppdetail.set("loanAcc2",appSet.app.get("loanAcc2"));
				newAppdetail.set("mortgageDate",appSet.app.get("mortgageDate"));
				newAppdetail.set("interest",appSet.app.get("rate") );
				newAppdetail.set("option",newOption);
				newAppdetail.set("carType",appSet.app.get("carType") );
				newAppdetail.set("loanMonth",M.setlen(appSet.app.get("loanMonth"), 3) );
				newAppdetail.set("remark1", appSet.bdet.get("remark1") );
				newAppdetail.set("remark2", appSet.bdet.get("remark2") );
				newAppdetail.set("smi", M.setlen(appSet.bdet.get("smi"), 9) );
				mortgageData.insertAppdetail(userInfo, AppdetailRecord.getAppdetailBean(newAppdetail) );
				
			}

		}
		// appdetail is whichever list was queried last. In the insert case it holds no row.
		System.out.println("After set in file loanMonth = "+appdetail.get("loanMonth"));
		
		
		
		rappOK.set("reqDate",appSet.app.get("applicationDate")) ;
		String agentcode = "" ;
		// agent must be at least five characters long. The first three characters select the bank
		// abbreviation, and the text from index 5 onward is the agent number.
		String agen = appSet.app.get("agent").substring(5) ;
		String bch = appSet.app.get("branch") ;
		String ban = appSet.app.get("agent").substring(0,3) ;
		// Branches that Branch.isTLP accepts get a leading "T", and the agent number is sized to 9
		// minus the abbreviation length. Other branches get no prefix and a width of 10 minus the
		// abbreviation length.
		if( Branch.isTLP(bch) ) {
			agentcode = "T"+BankAssure.abb(ban)+M.setlen(agen,9-BankAssure.abb(ban).length()) ;	
		}else agentcode = BankAssure.abb(ban)+M.setlen(agen,10-BankAssure.abb(ban).length()) ;	

		rappOK.set("preName",Prename.getAbb(appSet.app.get("preName"))) ;
		rappOK.set("firstName",appSet.app.get("firstName")) ;
		rappOK.set("lastName",appSet.app.get("lastName")) ;
		rappOK.set("idNo",appSet.app.get("idNo"))  ;

		String [] kaiaoen = UNW.format2LineAddress(appSet.contact.get("address"),appSet.contact.get("tumbon"),appSet.contact.get("zipCode")) ;
		
		System.out.println("************ upd mrta addr1 "+kaiaoen[0]);
		System.out.println("************ upd mrta addr2 "+kaiaoen[1]);
		// The length test uses the trimmed text but the cut uses the raw text. So a line over 70
		// characters after trimming is stored as its first 70 raw characters.
		if( kaiaoen[0].trim().length()>70 ) {
			
			rappOK.set("address1",kaiaoen[0].substring(0,70)) ;	
				
		}else rappOK.set("address1",kaiaoen[0]) ;

		if( kaiaoen[1].trim().length()>70 ) {
			
			rappOK.set("address2",kaiaoen[1].substring(0,70)) ;
			
		}else rappOK.set("address2",kaiaoen[1]) ;

		// Packtelefon ตรงนี้ทำไว้ แต่ยังไม่ได้เอาเลขตัวเดียว( บ้าน ทำงาน มือถือ แฟกซ์ ) เอาหมด
		String packtelephone = " " ;
		Vector vTelephone = new Vector() ;
		for(boolean h=appSet.tContact.first();h;h=appSet.tContact.next()){
			Record r = appSet.tContact.tempRecord() ;
			vTelephone.addElement(new String[]{"",r.get("type"),r.get("phoneNo"),r.get("extension")}) ;
		}
		if( !vTelephone.isEmpty() ) {
			packtelephone = AddressFnc.formatTelephoneString(vTelephone) ;
		}
		System.out.println("************ upd mrta telephoneNo "+packtelephone);
		// fillString brings the text to 60 characters and substring cuts anything longer, so
		// exactly 60 characters are stored.
		rappOK.set("telephoneNo",(TextUtility.fillString(packtelephone,60,false)).substring(0,60)) ;

		rappOK.set("sex",appSet.app.get("sex")) ;
		rappOK.set("birthDate",appSet.app.get("birthDate")) ;
		rappOK.set("age",M.setlen(appSet.app.get("insureAge"),2)) ;
		// The undotted weight and height must each have at least three characters, or substring
		// throws.
		rappOK.set("weight",M.undot(appSet.app.get("weight")).substring(0,3)) ;
		rappOK.set("height",M.undot(appSet.app.get("height")).substring(0,3)) ;

		// The three name slots are blanked first, so with fewer than three beneficiaries the
		// unused slots are cleared rather than keeping old names.
		rappOK.set("recName1"," ") ;
		rappOK.set("recName2"," ") ;
		rappOK.set("recName3"," ") ;
		System.out.println("************ upd mrta bingo1");
		int i = 0 ;
		String arr = "" ;
		for(boolean h=appSet.tBnf.first();i<3&&h;h=appSet.tBnf.next()){
			Record r = appSet.tBnf.tempRecord() ;
			++i ;
			String name = Prename.getAbb(r.get("preName")).trim()+r.get("firstName").trim()+" "+r.get("lastName").trim() ;
			rappOK.set("recName"+M.itoc(i),(TextUtility.fillString(name,100,false)).substring(0,100)) ;
		}
		System.out.println("************ upd mrta bingo2");
		rappOK.set("prmiseNo",appSet.app.get("loanNo1")) ;
		rappOK.set("prmiseNo2",appSet.app.get("loanNo2")) ;
		// med is "Y" only when medical is "M" or "B". Any other value gives "N".
		rappOK.set("med",(appSet.app.get("medical").equals("M")||appSet.app.get("medical").equals("B"))?"Y":"N") ;
		rappOK.set("cash",appSet.app.get("cash")) ;
		rappOK.set("period",appSet.app.get("period")) ;
		rappOK.set("loan_term",appSet.app.get("loan_period")) ;
		System.out.println("************ upd mrta bingo3");
		// All sums, premiums and rates are reset to zero first, so a rider kind that is absent
		// from tRider leaves its fields at zero.
		rappOK.set("lifeSum","0") ;
		rappOK.set("accidentSum","0") ;
		rappOK.set("lifePremium","0.00") ;
		rappOK.set("extraPremium","0.00") ;
		rappOK.set("tpdPremium","0.00") ;
		rappOK.set("extraTpdPremium","0.00") ;
		rappOK.set("addPremium","0.00") ;
		rappOK.set("em","000") ;
		rappOK.set("tpd","00.00") ;
		
		System.out.println("************ upd mrta bingo4   "+appSet.tRider.fileSize() );
		for(boolean h=appSet.tRider.first();h;h=appSet.tRider.next()){
			Record r = appSet.tRider.tempRecord() ;
			if(RiderType.isLife(r.get("riderType"))){
				System.out.println("************ upd mrta bingo4   life "+r.get("EmRate") );
				System.out.println("************ upd mrta bingo4.1   life "+r.get("sum") );
				System.out.println("************ upd mrta bingo4.2   life "+r.get("premium") );
				rappOK.set("lifeSum",M.setlen(r.get("sum"),9)) ;
				rappOK.set("lifePremium",M.setlen(r.get("premium"),8)+".00") ;
				String em=M.undot(r.get("EmRate")) ;
				// A rate that M.itis finds made only of '0' leaves em and extraPremium at their
				// zero defaults. Otherwise the first three characters of the undotted rate are
				// stored.
				if(!M.itis(em,'0') ) {
					rappOK.set("em",em.substring(0,3)) ;
					rappOK.set("extraPremium",r.get("extraPremium")+".00") ;	
				}
			}else if(RiderType.isTt(r.get("riderType")) || RiderType.isTPD(r.get("riderType")) ){
				System.out.println("************ upd mrta bingo4   tpd");
				rappOK.set("tpdPremium",M.setlen(r.get("premium"),8)+".00") ;
				String em=M.undot(r.get("EmRate")) ;
				// For TT or TPD riders, the first three rate characters are sized to 4 and passed
				// to M.endot with 2. Like em, this is skipped for an all-zero rate.
				if( !M.itis(em,'0')) {
					rappOK.set("tpd",
					M.endot(M.setlen(em.substring(0,3),4),2)) ;
					rappOK.set("extraTpdPremium",r.get("extraPremium")+".00") ;
				}
			}else if(RiderType.isAp1(r.get("riderType")) || RiderType.isADD(r.get("riderType"))){
				System.out.println("************ upd mrta bingo4   add");
				rappOK.set("accidentSum",M.setlen(r.get("sum"),9)) ;
				rappOK.set("addPremium",M.setlen(r.get("premium"),8)+".00") ;
			}
		}
		System.out.println("************ upd mrta bingo5");
		rappOK.set("loanType",appSet.app.get("loanType")) ;
		rappOK.set("loanAmount",appSet.app.get("loanAmount")) ;
		rappOK.set("filler",appSet.app.get("loanStatus")) ;
		rappOK.set("loanApproveDate",appSet.app.get("loanApproveDate")) ;
		System.out.println("--- Before appOK = "+appOK );
		System.out.println("---- App New = "+rappOK.get("policyNo") +" " + rappOK.get("appNo") +" "+ rappOK.get("idNo"));
		// appOK is true when a monthly row was found in either lookup. oldBeanApp then identifies
		// the stored row, and in the moved case that row already carries the new plan code.
		if(appOK){
			mortgageData.updateAppYYYMM( userInfo, month, oldBeanApp, AppYYYYMMRecord.getAppYYYYMMBean(rappOK) );
			System.out.println("---- updateAppYYYMM OK = "+ oldBeanApp.getPolicyNo() +" "+ oldBeanApp.getAppNo() +" "+oldBeanApp.getIdNo() );
		}else{
			mortgageData.insertAppYYYYMM(userInfo, month, AppYYYYMMRecord.getAppYYYYMMBean(rappOK) );
			System.out.println("---- insertAppYYYYMM OK ");
		}
		System.out.println("CO-CREDIT KEY >> "+appSet.app.get("planCode")+" "+ "000"+appno );

		// Co-creditor rows are found and deleted under the new plan code and appNo only, not under
		// the old key.
		XTempList coCredit = mortgageData.selectCocreditorByAppNo(appSet.app.get("planCode"), "000"+appno);
		coCredit.printAllRecord();
		for( boolean have=coCredit.first();have;have=coCredit.next() ) {
		    mortgageData.deleteCocreditor(userInfo, coCredit.get("policyNo"),coCredit.get("appNo"),coCredit.get("idNo"), coCredit.get("seq") );

		}

		// Slots 1 to 3 are each checked, and a row is written only when the first or last name is
		// non-blank. seq becomes "01" to "03", so a skipped slot leaves a gap in the sequence.
		for(int coc=1;coc<=3;coc++) {
			System.out.println("************ upd mrta bingo6");
			if( (appSet.app.get("coFirstName"+coc).trim().length()> 0) ||
				(appSet.app.get("coLastName"+coc).trim().length()> 0)  ) {
			
				Record cocreditor = CocreditorRecord.getRecord(CocreditorBean.newInstance());
			
				cocreditor.set( "policyNo"     , appSet.app.get("planCode")    );
				cocreditor.set( "appNo"        , "000"+appno            );
				cocreditor.set( "idNo"         , appSet.app.get("idNo")        );
				cocreditor.set( "seq"          , "0"+coc         		   );

				cocreditor.set( "firstName"	   , appSet.app.get("coFirstName"+coc)	);
				// Two statements share this line: the last name and the request date. The request
				// date is taken from effectiveDate.
				cocreditor.set( "lastName"     , appSet.app.get("coLastName"+coc));				cocreditor.set( "reqDate"      , appSet.app.get("effectiveDate")	);
				cocreditor.set( "sum"          , appSet.app.get("coSum"+coc)  		);
				cocreditor.set( "coIdNo"       , appSet.app.get("coIdNo"+coc) 	);
				cocreditor.set( "birthDate"    , appSet.app.get("coBirthDate"+coc));
			
				cocreditor.set( "reserve"      , " "            );
				
				mortgageData.insertCocreditor(userInfo, CocreditorRecord.getCocreditorBean(cocreditor) );
			}
		}
			
		// Runs only after every table above has been written, and is passed the raw appno and year
		// rather than the padded key or the derived month.
		new UpdateCertProcess().updateToCert(appno,year);
		
	}

	
	
	
	/**
	 * Copies each default field of the list's current row into a newly created detail record. Each
	 * call therefore returns an independent record that can be edited without changing an earlier
	 * copy. The list must already be positioned on a row.
	 */
	private Record getAppdetailRecord(XTempList appdetail ) throws Exception{
		
		ArrayList deField = appdetail.getDefaultFields();
		Record newApp = AppdetailRecord.getRecord(AppdetailBean.newInstance());
		String temp = "";

		for (int j = 0; j < deField.size(); j++) {
			temp = (String) deField.get(j); // get Default name

			newApp.set( temp, appdetail.get(temp));

		}
		return newApp;
	}
	
	
}
