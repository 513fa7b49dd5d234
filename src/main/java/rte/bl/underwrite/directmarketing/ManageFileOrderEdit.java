/*
 * Creates or edits one policy's entry in a print-queue file, which is printlife or xprintlife
 * according to the sixth parameter. The entry is built from the policy's dmmaster reference, its
 * row in a monthly dmapplication file, and the ordmast or indmast master records. result checks
 * the parameters and that the required files exist, sets the shared xprintlife flag, and then
 * calls one of the two manageFile overloads by status. Status 0 builds a fresh entry. Any other
 * status edits the existing entry, and may issue a new receipt number whose change is recorded in
 * cnbmarketreceipt and nbmarketreceipt. Outcomes map to Result codes: 1 for success, 0 when
 * manageFile returns false, and -1 with the message for any exception.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanSpec;
import insure.TLPlan;

import layout.bean.cunderwrite.CnbmarketreceiptBean;
import layout.bean.cunderwrite.CnbmarketreceiptRecord;
import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmapplicationYYMMRecord;
import layout.bean.cunderwrite.NbmarketreceiptBean;
import layout.bean.cunderwrite.NbmarketreceiptRecord;
import layout.bean.cunderwrite.PrintlifeBean;
import layout.bean.cunderwrite.PrintlifeRecord;
import layout.bean.cunderwrite.XprintlifeBean;
import layout.bean.cunderwrite.XprintlifeRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectNbmarketreceiptCunderwrite;

import utility.address.AddressFnc;
import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

//** rte.bl.underwrite.directmarketing.ManageFileOrderEdit
//** Param  = 
//**			[0] String policyNo
//**			[1] Integer status (0 = create the print record, otherwise update it)
//**			[2] Boolean forX
//**			[3] Boolean no
//**         [4] String[] isSelect
//**         [5] String file name (printlife or xprintlife)
//** Return = Result


public class ManageFileOrderEdit extends MrteUsr
{
	/**
	 * Plan of the policy, set in whichever create branch supplies the plan code; after the address
	 * step it is read for planName, interest and payYear, so every create branch must assign it
	 * first.
	 */
	TLPlan tlplan;
	/**
	 * The two delivery address lines; they start as two nulls, so if neither dmaddress nor a
	 * master address is found the both-null check in the create path rejects the policy.
	 */
	String address[] = new String[2] ;
	/**
	 * Selects the print file for every lookup, delete, insert and update in both manageFile
	 * overloads; set to true only when the file-name parameter equals "xprintlife" exactly.
	 */
	boolean xprintlife = false;

	/**
	 * These three helpers are created at the start of result, so the manageFile methods depend on
	 * result having run first.
	 */
	PolicyData policyData;
	CunderwriteCenter cunCenter;
	SelectNbmarketreceiptCunderwrite selNbmark;

	/**
	 * Delegates to CheckParam with the expected element count of six; element types are checked
	 * later, in result.
	 */
	public boolean paramOK( Object param )
	{
		return	CheckParam.checkObjectArray( param,6 );
	}

	/**
	 * Validates the parameters, sets xprintlife, checks that each data file exists, then
	 * dispatches to one of the manageFile overloads.
	 */
	public Object result( Object obj ) throws Exception
	{
		System.out.println("*************Hello1******MangeFileOrderEdit***");
		policyData = new PolicyData();
		cunCenter = new CunderwriteCenter();
		selNbmark = new SelectNbmarketreceiptCunderwrite();

		Object param[] = (Object[]) obj;
		System.out.println("Hello2");
		Result result = null ;
		boolean chk = false ;

		int status = 0;

		try
		{
			// Casting param[5] here means a non-String file name raises ClassCastException, which
			// the catch below returns as a -1 Result.
			System.out.println(((String)param[5])+" rte printlife");

			// Only elements 0, 1 and 4 are type-checked; the two Booleans are cast only on the
			// edit path.
			if( !(param[0] instanceof String) )
				throw new Exception( M.stou("กรุณาส่งพารามิเตอร์ให้ถูกต้อง") );
			if( !(param[1] instanceof Integer) )
				throw new Exception( M.stou("กรุณาส่งพารามิเตอร์ให้ถูกต้อง") );
			if(!(param[4] instanceof String[]))
				throw new Exception( M.stou("กรุณาส่งพารามิเตอร์ให้ถูกต้อง") );

			// Any name other than "xprintlife" keeps the printlife methods, yet the existence
			// check below still uses the name as passed.
			if(((String)param[5]).equals("xprintlife"))
				xprintlife = true;
			// All file-existence checks run before any record is read or written; each failure
			// throws, and the throw becomes a -1 Result.
			if( !DBFactory.isExist( "nbmarketreceipt","cunderwrite" ) )
				throw new Exception( M.stou("ไม่สามารถเปิดไฟล์ nbmarketreceipt ได้") );
			if( !DBFactory.isExist( "cnbmarketreceipt","cunderwrite" ) )
				throw new Exception( M.stou("ไม่สามารถเปิดไฟล์ cnbmarketreceipt ได้") );
			if( !DBFactory.isExist( "dmmaster","cunderwrite" ) )
				throw new Exception( M.stou("ไม่สามารถเปิดไฟล์ dmmaster ได้") );
			if( !DBFactory.isExist( (String)param[5],"cunderwrite" ) )
				throw new Exception( M.stou("ไม่สามารถเปิดไฟล์ printlife ได้") );
			
			if( !DBFactory.isExist( "tfrange","cunderwrite" ) )
				throw new Exception( M.stou("ไม่สามารถเปิดไฟล์ tfrange ได้") );
			if( !DBFactory.isExist( "ordmast","mstpolicy" ) )
				throw new Exception( M.stou("ไม่สามารถเปิดไฟล์ ordmast ได้") );


			String policy = (String) param[0];
			status = ((Integer) param[1]).intValue();

			System.out.println("MNF status:"+status);
			// Status 0 creates the print entry; every other value edits it using forX and no.
			if( status == 0 )
			{
				chk = manageFile( policy,(String[])param[4] );

			} else {
				chk = manageFile( policy,
								 ((Boolean) param[2]).booleanValue(),
								 ((Boolean) param[3]).booleanValue(),(String[])param[4] );
			}

		} catch(Exception e)  {
			// Every exception from validation or either manageFile ends here and is returned with
			// its message and code -1.
			System.out.println("***e.getMessage()***"+e.getMessage());
			return new Result( e.getMessage(),-1 );
		}

		// A false return without an exception, such as a failed insert on the create path, gives
		// code 0 and a fixed message.
		if(chk)
			result = new Result( new Boolean(true) , 1 );
		else
			result = new Result( M.stou("ไม่สามารถแก้ไขข้อมูลที่ต้องการ") ,0 );


		return result;
	}

	/**
	 * Create path. Requires the policy in dmmaster and its application row, keeps an
	 * already-queued entry, and otherwise replaces any unqueued entry with a new one built from
	 * master or application data and a delivery address.
	 */
	boolean manageFile( String policy, String isSelect[] ) throws Exception
	{
		boolean chk = false;

		String lastRpno = "A0000000";
		String yymm = "";
		String tPremium = "";
		String str_name = "";
		System.out.println("manageFile----:"+policy+" "+isSelect[0]);

		Record recPrintlife = xprintlife ? cunCenter.getXprintlifeRecordLast(user) : cunCenter.getPrintlifeRecordLast(user) ;
		if(recPrintlife != null)
		{
			lastRpno = M.inc(recPrintlife.get("receiptNo").substring(1,8));
			lastRpno = "A" + lastRpno ;
			System.out.println("lastRpno:"+lastRpno);
		}

		// The dmmaster record's referenceNo carries the monthly file key in its first four
		// characters and the application number after them; for example "1234X5678" gives yymm
		// "1234" and application "X5678".
		Record recDmmast = cunCenter.getDmmasterRecordByPolicyNo( user,policy );
		if(recDmmast != null)
		{
			yymm =	recDmmast.get("referenceNo").substring(0,4) ;
			System.out.println( "----- yymm "+yymm );
			System.out.println("++++++++dmadd+++++++++++++");
			// The monthly file names are formed by appending yymm, so each month's applications
			// and addresses sit in separate files.
			if( !DBFactory.isExist( "dmapplication"+yymm,"cunderwrite" ))
				throw new Exception( M.stou("ไม่สามารถเปิดไฟล์ dmapplication ได้") );
			if( !DBFactory.isExist( "dmaddress"+yymm , "cunderwrite") )
				throw new Exception( M.stou("ไม่สามารถเปิดไฟล์ dmaddress ได้") );

			System.out.println("behind dmapp");
			Record recDmapp = cunCenter.getDmapplicationYYMMRecordByApplicationNo( user, yymm, recDmmast.get("referenceNo").substring(4).trim() );

			if( recDmapp == null )
				throw new Exception( M.stou("ไม่พบเลขที่คำขอนี้") );
			System.out.println("behind dmapp equal");

			recPrintlife = xprintlife ? cunCenter.getXprintlifeRecordByPolicyNo( user,policy ) :
										cunCenter.getPrintlifeRecordByPolicyNo( user,policy ) ;
			// An existing entry is either left as it is or deleted here; in both cases no existing
			// row is updated on this path.
			if( recPrintlife != null )
			{
				// a record already queued for printing is kept as it is
				if(recPrintlife.get("policyFlag").charAt(0) != '0' ||
				   recPrintlife.get("cardFlag").charAt(0) != '0'   ||
				   recPrintlife.get("cvFlag").charAt(0) != '0' )
				{
					// Conflicts arise only when the caller asks for the policy (isSelect[0] "1")
					// or the value table (isSelect[1] "1") and the entry already has that flag
					// "1"; otherwise true is returned with nothing written. isSelect needs at
					// least two elements.
					if( isSelect[0].equals("1") && recPrintlife.get("policyFlag").charAt(0) == '1'  )
							throw new Exception( M.stou("มีอยู่ในรายการพิมพ์กรมธรรม์แล้ว") );
					if( isSelect[1].equals("1") && recPrintlife.get("cvFlag").charAt(0) == '1'  )
							throw new Exception( M.stou("มีอยู่ในรายการพิมพ์ตารางมูลค่าแล้ว") );

					return true;
				}
				// The old unqueued record is deleted before a fresh one is inserted, because this
				// path always inserts rather than updates. A failed delete does not stop the
				// insert.
				try {
						if(xprintlife) cunCenter.deleteXprintlifeByPolicyNo( user,policy );
						else		   cunCenter.deletePrintlifeByPolicyNo( user,policy );
						chk = true;
				} catch(Exception e) {
						chk = false;
				}

			}

			// On create the flags are fixed to print the policy and value table but not the card,
			// whatever isSelect holds.
			recPrintlife = xprintlife ? XprintlifeRecord.getRecord( XprintlifeBean.newInstance() ):
										PrintlifeRecord.getRecord( PrintlifeBean.newInstance() ) ;
			recPrintlife.set("policyFlag","1");
			recPrintlife.set("cardFlag","0");
			recPrintlife.set("cvFlag","1");

			recPrintlife.set("tempRpNo","00000000");
			recPrintlife.set("attachment","");
			recPrintlife.set("class","N");
			recPrintlife.set("tempPolicyNo","");
			// payYear holds "00" while matureDate is derived from it below, and is replaced by the
			// plan's value near the end of this method.
			recPrintlife.set("payYear","00");
			recPrintlife.set("firstPay","000");
			recPrintlife.set("parentName","");
			recPrintlife.set("parentAge","0");
			recPrintlife.set("parentSex","");
			recPrintlife.set("medical"," ");
			recPrintlife.set("hivFlag","N");
			recPrintlife.set("payer"," ");
			recPrintlife.set("occupationType","2");
			recPrintlife.set("spouseAge","XX");
			recPrintlife.set("childrenAge","XX");

			recPrintlife.set("bankName",M.clears(' ',30));
			recPrintlife.set("bankBranch",M.clears(' ',30));
			recPrintlife.set("chequeNo",M.clears('0',7));
			recPrintlife.set("chequeDate",M.clears('0',8));

			// Worked example for the shortening below: "A1234567890B" has 12 characters, so it
			// becomes "A" plus "567890B", giving "A567890B".
			String rpNo = recDmapp.get("rpNo");
			System.out.println("----rpNO +++"+rpNo);
			// a 12-character receipt number is shortened to its prefix and the part after position 5
			if(rpNo.length() == 12)
				rpNo = recDmapp.get("rpNo").substring(0,1) + recDmapp.get("rpNo").substring(5);

			System.out.println("----rpNO +++"+rpNo);
			recPrintlife.set("receiptNo",rpNo);

			// Master data is chosen in order: ordmast, then indmast, then the application row
			// itself. Both lookups use the application's policy number, not the policy parameter.
			Record recOrdmast = policyData.getOrdmastRecordByPolicyNo(user,recDmapp.get("policyNo"));
			Record recIndmast = policyData.getIndmastRecordByPolicyNo(user,recDmapp.get("policyNo"));

			if( recOrdmast == null ) {
				if(recIndmast != null) {

					recPrintlife.set("policyNo",recIndmast.get("policyNo"));
					recPrintlife.set("branch",recIndmast.get("branch"));
					// A one-character name from the master is treated as missing. The name is then
					// built from the application: a numeric preName is converted with
					// Prename.getAbb, any other preName is used as text, and it is followed by the
					// first name, a space and the last name.
					str_name = DMUtility.getMasterName(recIndmast.get("policyNo"));
					if( str_name.length()==1 ) {
						if(M.numeric(recDmapp.get("preName")))
							str_name = Prename.getAbb(recDmapp.get("preName"))+recDmapp.get("firstName")+" "+recDmapp.get("lastName");
						else
							str_name = recDmapp.get("preName")+recDmapp.get("firstName")+" "+recDmapp.get("lastName");
					
					}

					recPrintlife.set("insuredName",str_name);
					recPrintlife.set("insuredAge",recIndmast.get("insuredAge"));
					recPrintlife.set("sex",recDmapp.get("sex"));
					recPrintlife.set("planCode",recIndmast.get("planCode"));
					tlplan = PlanSpec.getPlan(recIndmast.get("planCode"));
					recPrintlife.set("insYear",tlplan.endowmentYear( recIndmast.get("insuredAge") ));
					recPrintlife.set("effectiveDate",recIndmast.get("effectiveDate"));
					// The first four characters of effectiveDate are taken as the year and added
					// to payYear, and the rest of the date is appended unchanged; with payYear
					// "00" the year stays the same.
					recPrintlife.set("matureDate",M.addnum(recIndmast.get("effectiveDate").substring(0,4),recPrintlife.get("payYear"),0)+recIndmast.get("effectiveDate").substring(4));

					recPrintlife.set("payDate",recIndmast.get("effectiveDate"));
					recPrintlife.set("policyDate",recIndmast.get("effectiveDate"));
					recPrintlife.set("mode",recIndmast.get("mode"));
					// Amounts are passed through M.setlen with length 9 before they are stored.
					recPrintlife.set("lifeSum",M.setlen( recIndmast.get("sum"),9 ));
					recPrintlife.set("lifePremium",M.setlen( recIndmast.get("lifePremium"),9 ));
					recPrintlife.set("totalPrem",recPrintlife.get("lifePremium"));
					recPrintlife.set("agentCode",recDmapp.get("agent"));
					recPrintlife.set("licenseNo",recDmapp.get("licenseNo"));
					recPrintlife.set("saleName",recDmapp.get("saleName"));

					// On the indmast branch, totalPaid is one life premium regardless of mode.
					tPremium = M.multiply("1",recIndmast.get("lifePremium"),0);
					recPrintlife.set("totalPaid",tPremium);
					String appNo = recDmapp.get("applicationNo");
					// An application marked 'Y' in soundApp gets "Y" in front of its number.
					if(recDmapp.get("soundApp").charAt(0) == 'Y')
						appNo = "Y" + appNo;
					recPrintlife.set("applicationNo",appNo);
					recPrintlife.set("dueDate",recDmapp.get("dueDate"));
					recPrintlife.set("idNo",recDmapp.get("idNo"));

				} else {
					recPrintlife.set("policyNo",recDmapp.get("policyNo"));
					recPrintlife.set("branch",recDmapp.get("branch"));
					str_name = DMUtility.getMasterName(policy);
					if( str_name.length()==1 ) {
						if(M.numeric(recDmapp.get("preName")))
							str_name = Prename.getAbb(recDmapp.get("preName"))+recDmapp.get("firstName")+" "+recDmapp.get("lastName");
						else
							str_name = recDmapp.get("preName")+recDmapp.get("firstName")+" "+recDmapp.get("lastName");
					
					}
					recPrintlife.set("insuredName",str_name);
					recPrintlife.set("insuredAge",recDmapp.get("insuredAge"));
					recPrintlife.set("sex",recDmapp.get("sex"));
					recPrintlife.set("planCode",recDmapp.get("planCode"));
					tlplan = PlanSpec.getPlan(recDmapp.get("planCode"));
					recPrintlife.set("insYear",tlplan.endowmentYear( recDmapp.get("insuredAge") ));
					recPrintlife.set("effectiveDate",recDmapp.get("effectiveDate"));
					recPrintlife.set("matureDate",M.addnum(recDmapp.get("effectiveDate").substring(0,4),recPrintlife.get("payYear"),0)+recDmapp.get("effectiveDate").substring(4));

					recPrintlife.set("payDate",recDmapp.get("effectiveDate"));
					recPrintlife.set("policyDate",recDmapp.get("effectiveDate"));
					recPrintlife.set("mode",recDmapp.get("mode"));
					recPrintlife.set("lifeSum",M.setlen( recDmapp.get("lifeSum"),9 ));
					recPrintlife.set("lifePremium",M.setlen( recDmapp.get("lifePremium"),9 ));
					recPrintlife.set("totalPrem",recPrintlife.get("lifePremium"));
					recPrintlife.set("agentCode",recDmapp.get("agent"));
					recPrintlife.set("licenseNo",recDmapp.get("licenseNo"));
					recPrintlife.set("saleName",recDmapp.get("saleName"));

					// The application branch sums life and rider premium, overwriting the
					// totalPrem set just above. For example, 1000 plus 200 gives 1200, and mode
					// "0" then pays twice that, 2400; any other mode pays 1200.
					String allPremium = M.addnum(recDmapp.get("lifePremium"),recDmapp.get("riderPremium"));
					allPremium = M.setlen(allPremium,9);
					recPrintlife.set("totalPrem",allPremium);
					if(recDmapp.get("mode").equals("0"))
						tPremium = M.multiply("2",allPremium,0);
					else 
						tPremium = M.multiply("1",allPremium,0);
						
					recPrintlife.set("totalPaid",tPremium);
					String appNo = recDmapp.get("applicationNo");
					if(recDmapp.get("soundApp").charAt(0) == 'Y')
						appNo = "Y" + appNo;
					recPrintlife.set("applicationNo",appNo);
					recPrintlife.set("dueDate",recDmapp.get("dueDate"));
					recPrintlife.set("idNo",recDmapp.get("idNo"));
				}

			} else {
				recPrintlife.set("policyNo",recOrdmast.get("policyNo"));
				recPrintlife.set("branch",recOrdmast.get("branch"));
				str_name = DMUtility.getMasterName(recOrdmast.get("policyNo"));
				if( str_name.length()==1 ) {
					if(M.numeric(recDmapp.get("preName")))
						str_name = Prename.getAbb(recDmapp.get("preName"))+recDmapp.get("firstName")+" "+recDmapp.get("lastName");
					else
						str_name = recDmapp.get("preName")+recDmapp.get("firstName")+" "+recDmapp.get("lastName");
					
				}
				recPrintlife.set("insuredName",str_name);
				recPrintlife.set("insuredAge",recOrdmast.get("insuredAge"));
				recPrintlife.set("sex",recDmapp.get("sex"));
				recPrintlife.set("planCode",recOrdmast.get("planCode"));
				tlplan = PlanSpec.getPlan(recOrdmast.get("planCode"));
				recPrintlife.set("insYear",tlplan.endowmentYear( recOrdmast.get("insuredAge") ));
				recPrintlife.set("effectiveDate",recOrdmast.get("effectiveDate"));
				recPrintlife.set("matureDate",M.addnum(recOrdmast.get("effectiveDate").substring(0,4),recPrintlife.get("payYear"),0)+recOrdmast.get("effectiveDate").substring(4));

				recPrintlife.set("payDate",recOrdmast.get("effectiveDate"));
				recPrintlife.set("policyDate",recOrdmast.get("effectiveDate"));
				recPrintlife.set("mode",recOrdmast.get("mode"));
				recPrintlife.set("lifeSum",M.setlen( recOrdmast.get("sum"),9 ));
				recPrintlife.set("lifePremium",M.setlen( recOrdmast.get("lifePremium"),9 ));
				recPrintlife.set("totalPrem",recPrintlife.get("lifePremium"));
				recPrintlife.set("agentCode",recDmapp.get("agent"));
				recPrintlife.set("licenseNo",recDmapp.get("licenseNo"));
				recPrintlife.set("saleName",recDmapp.get("saleName"));

				// The ordmast branch doubles only the life premium for mode "0" and adds no rider
				// premium.
				if(recOrdmast.get("mode").equals("0"))
					tPremium = M.multiply("2",recOrdmast.get("lifePremium"),0);
				else 
					tPremium = M.multiply("1",recOrdmast.get("lifePremium"),0);
					
				recPrintlife.set("totalPaid",tPremium);
				String appNo = recDmapp.get("applicationNo");
				if(recDmapp.get("soundApp").charAt(0) == 'Y')
					appNo = "Y" + appNo;
				recPrintlife.set("applicationNo",appNo);
				recPrintlife.set("dueDate",recDmapp.get("dueDate"));
				recPrintlife.set("idNo",recDmapp.get("idNo"));
			}

			// The type "1" address from the month's dmaddress file is preferred; if absent, the
			// master address is fetched from ordmast, or else indmast.
			Record recDmadd = cunCenter.getDmaddressYYMMRecordByAddressType( user,yymm,recDmapp.get("applicationNo"),"1" );

			if(recDmadd != null)
			{
				address = AddressFnc.format2LineAddress(recDmadd.get("address"),recDmadd.get("tumbon"),recDmadd.get("zipCode") );
			} else {
		
				recOrdmast = policyData.getOrdmastRecordByPolicyNo(user,recDmapp.get("policyNo"));
				recIndmast = policyData.getIndmastRecordByPolicyNo(user,recDmapp.get("policyNo"));
			
				if(recOrdmast != null)
				{
					address = DMUtility.getMasterAddress2Line(recOrdmast.get("policyNo"));
				} else {
					if(recIndmast != null)
						address = DMUtility.getMasterAddress2Line(recIndmast.get("policyNo"));
				}
			}

			System.out.println( address[0]+"address" );
			System.out.println( address[1]+"address" );

			if( address[0] == null && address[1] == null )
				throw new Exception( M.stou("ที่อยู่ไม่ถูกต้อง") );

			// The 99-character limit per line is enforced only when the policy itself is to be
			// printed.
			if( isSelect[0].equals("1") ) {
				if(address[0].length()>99 || address[1].length()>99)
					throw new Exception( M.stou("ที่อยู่จัดส่งกรมธรรม์มีความยาวเกิน ") );
			}

			System.out.println(address.length+" length of address");

			// The address is stored only when the policy is selected; otherwise both lines become
			// a single space.
			if( isSelect[0].equals("1") )
			{
				recPrintlife.set("address1",address[0]);	
				recPrintlife.set("address2",address[1]);
			} else {
				recPrintlife.set("address1"," ");
				recPrintlife.set("address2"," ");
			}
				System.out.println(address[0]+"123"+address[1]);
			System.out.println(isSelect[0]);
			System.out.println(isSelect[1]);

			// These plan fields come from the tlplan set by whichever branch ran, with payYear
			// computed from the stored insuredAge.
			recPrintlife.set("planName",tlplan.name());
			recPrintlife.set("interest",tlplan.interestRate());
			recPrintlife.set("payYear",tlplan.payYear(recPrintlife.get("insuredAge")));
			// yymm is stored on the entry so the monthly dmapplication and dmaddress files can be
			// found from it.
			recPrintlife.set("yymm",recDmmast.get("referenceNo").substring(0,4));


			// An insert failure is caught and gives false, which result reports as code 0 rather
			// than -1.
			try {
				if(xprintlife)
					cunCenter.insertXprintlife( user,XprintlifeRecord.getXprintlifeBean(recPrintlife) );
				else
					cunCenter.insertPrintlife( user,PrintlifeRecord.getPrintlifeBean(recPrintlife) );
				chk = true;
			} catch(Exception e) {
				chk = false;
			}
		}  else throw new Exception( M.stou("ไม่มีกรมธรรม์ใน dmmaster") );
		System.out.println(chk+" true or false");
		return chk;
	}

	/**
	 * Edit path for an entry that must already exist. With forX false and no false, a new receipt
	 * number is issued and logged. With forX false and no true, the current receipt is only
	 * ensured to be in nbmarketreceipt. With forX true, a zero receipt number is filled in. Every
	 * mode then writes the flags from isSelect.
	 */
	boolean manageFile( String policy,boolean forX,boolean no, String isSelect[] ) throws Exception
	{
		System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++ manageFile 2"+policy);
		boolean chk = false;
		String rpno = "" ;
		String yymm = "";
		String lastRpno = "B00000000000";

		Record recPrintlife = xprintlife ? cunCenter.getXprintlifeRecordLast(user) : cunCenter.getPrintlifeRecordLast(user) ;

		if(recPrintlife != null) {
		System.out.println("receiptNo:"+recPrintlife.get("receiptNo"));

			// The fallback receipt number is built from the last entry's receiptNo after position
			// 5, prefixed with "B"; it is used only when forX is true.
			lastRpno = M.inc(recPrintlife.get("receiptNo").substring(5));
			lastRpno = "B" + lastRpno ;

			System.out.println( "lastRpno:"+lastRpno );
		}

		System.out.println( "---------policy:"+policy );
		Record recDmmast = cunCenter.getDmmasterRecordByPolicyNo( user,policy );
		if( recDmmast != null) {
			yymm = recDmmast.get("referenceNo").substring(0,4) ;
			System.out.println( "---------yymm:"+yymm );

			if( !DBFactory.isExist( "dmapplication"+yymm,"cunderwrite" ))
				throw new Exception( M.stou("ไม่สามารถเปิดไฟล์ dmapplication ได้") );
			System.out.println( "---------refNo:"+recDmmast.get("referenceNo") );
			Record recDmapp = cunCenter.getDmapplicationYYMMRecordByApplicationNo( user, yymm, recDmmast.get("referenceNo").substring(4).trim() );

			if( recDmapp == null )
				throw new Exception( M.stou("ไม่พบเลขที่คำขอนี้") );

			// The unmodified application row is captured as a bean before any change, so the final
			// dmapplication update can pass both old and new images.
			DmapplicationYYMMBean dmappBean = DmapplicationYYMMRecord.getDmapplicationYYMMBean(recDmapp);

			recPrintlife = xprintlife ? cunCenter.getXprintlifeRecordByPolicyNo( user,policy ) :
										cunCenter.getPrintlifeRecordByPolicyNo( user,policy ) ;
			if( recPrintlife != null ) {
				System.out.println("---forX:"+forX+" no:"+no);

				// The copy is the old image that the print-file update below uses to locate the
				// row being replaced.
				Record recPrintlife_old = recPrintlife.copy() ;

				if(!forX)
				{
					if(!no)
					{
						// a new receipt number is taken from the free range and the old one is recorded as cancelled
						Record recTfrange = cunCenter.getTfrangeRecordByFlag( user,"*" );
						
						if(recTfrange == null)
							throw new Exception( M.stou("ช่วงเลขที่ใบรับเงินงวดแรกหมด") );
						System.out.println("before rpno");
						rpno = DMUtility.getReceiptNo("tfrange");

						System.out.println("behind rpno");
						// Worked example: a 12-character "A1234567890B" becomes "A" plus "890B",
						// giving "A890B".
						if(rpno.length() == 12)
							rpno = rpno.substring(0,1) + rpno.substring(8);

						// The old receipt is read before the application row is changed, so the
						// cancel log and the "replaced" field get the previous number.
						String oldRpNo = recDmapp.get("rpNo");
						
						if(rpno.length() == 12)
							rpno = rpno.substring(0,1) + rpno.substring(8);
						
						recPrintlife.set("receiptNo",rpno);
						

						// The cancellation log records the old and new receipt numbers, with
						// today's system date as both the cancel date and the print date.
						Record recCmarket = CnbmarketreceiptRecord.getRecord( CnbmarketreceiptBean.newInstance() );

						recCmarket.set("cancelDate",DateInfo.sysDate());
						recCmarket.set("policyNo",recPrintlife.get("policyNo"));
						recCmarket.set("yymm",recDmmast.get("referenceNo").substring(0,4));
						recCmarket.set("oldReceipt",oldRpNo);
						recCmarket.set("newReceipt",rpno);
						recCmarket.set("printDate",DateInfo.sysDate());

					
						try {
								cunCenter.insertCnbmarketreceipt( user,CnbmarketreceiptRecord.getCnbmarketreceiptBean(recCmarket) );
						} catch(Exception e)  {
								throw new Exception( M.stou("มีปัญหาเกี่ยวกับการแก้ไขไฟล์") );
						}
				
						Record recMarket = NbmarketreceiptRecord.getRecord( NbmarketreceiptBean.newInstance() );
						

						recMarket.set(' ');
						recMarket.set("policyNo",recPrintlife.get("policyNo"));
						recMarket.set("rpNo",rpno);
						recMarket.set("useDate",DateInfo.sysDate());
						recMarket.set("branch",recPrintlife.get("branch"));
						recMarket.set("planCode",recPrintlife.get("planCode"));
						recMarket.set("insuredName",recPrintlife.get("insuredName"));
						recMarket.set("lifeSum",recPrintlife.get("lifeSum"));
						recMarket.set("totalPremium",recPrintlife.get("totalPrem"));
						recMarket.set("replaced",oldRpNo);
						recMarket.set("latest",rpno);
							
						// This insert is not wrapped, so its own exception message reaches result
						// unchanged, with code -1.
						cunCenter.insertNbmarketreceipt( user,NbmarketreceiptRecord.getNbmarketreceiptBean(recMarket) );
						
						// The loop also reaches the row just inserted. Each row's original bean is
						// taken before "latest" is set, so that it serves as the old image for the
						// update.
						XTempList xtmpMarket = selNbmark.selectByPolicyNo( recPrintlife.get("policyNo") );
						
						// every receipt of the policy points to the newest receipt number
						for( boolean uok = xtmpMarket.first();uok;uok = xtmpMarket.next() ) {
							recMarket = xtmpMarket.getRecord( NbmarketreceiptRecord.getRecord( NbmarketreceiptBean.newInstance() ) );
							NbmarketreceiptBean markBean = NbmarketreceiptRecord.getNbmarketreceiptBean(recMarket);
							recMarket.set("latest",rpno);
							
							try {
									cunCenter.updateNbmarketreceipt( user,markBean,NbmarketreceiptRecord.getNbmarketreceiptBean(recMarket) );
							} catch(Exception e)  {
									throw new Exception( M.stou("มีปัญหาเกี่ยวกับการแก้ไขไฟล์") );
							}
						}
						System.out.println("get rpno");
						// The application row gets the new receipt number only after both receipt
						// files are written; a throw in any earlier step leaves dmapplication
						// unchanged.
						recDmapp.set("rpNo",rpno);
						
						try {
							cunCenter.updateDmapplicationYYMM( user,yymm,dmappBean,DmapplicationYYMMRecord.getDmapplicationYYMMBean(recDmapp) );
							chk = true;
						} catch(Exception e)  {
							chk = false;
							throw new Exception( M.stou("มีปัญหาเกี่ยวกับการแก้ไขไฟล์") );
						}

					} else {
					
						System.out.println("-----old rpNo:"+recDmapp.get("rpNo") );
						// The current receipt number is looked up, and a row is inserted only when
						// none exists, with both "replaced" and "latest" set to that same number.
						Record recMarket = cunCenter.getNbmarketreceiptRecordByRpNo( user, recDmapp.get("rpNo") );
					
						if(recMarket == null)
						{
							recMarket = NbmarketreceiptRecord.getRecord( NbmarketreceiptBean.newInstance() );

							recMarket.set(' ');
							recMarket.set("policyNo",recPrintlife.get("policyNo"));
							recMarket.set("rpNo",recDmapp.get("rpNo"));
							recMarket.set("useDate",DateInfo.sysDate());
							recMarket.set("branch",recPrintlife.get("branch"));
							recMarket.set("planCode",recPrintlife.get("planCode"));
							recMarket.set("insuredName",recPrintlife.get("insuredName"));
							recMarket.set("lifeSum",recPrintlife.get("lifeSum"));
							recMarket.set("totalPremium",recPrintlife.get("totalPrem"));
							recMarket.set("replaced",recDmapp.get("rpNo"));
							recMarket.set("latest",recDmapp.get("rpNo"));
							recMarket.set("effectiveDate",recDmapp.get("effectiveDate"));
							recMarket.set("mode",recDmapp.get("mode"));
							recMarket.set("status",recDmapp.get("status"));
							recMarket.set("reserve"," ");

							System.out.println("-----insert rpNo:"+recDmapp.get("rpNo"));
							
							try {
								cunCenter.insertNbmarketreceipt( user,NbmarketreceiptRecord.getNbmarketreceiptBean(recMarket) );
							} catch(Exception e)  {
								throw new Exception( M.stou("มีปัญหาเกี่ยวกับการแก้ไขไฟล์") );
							}
						}
					}
				} else {
					System.out.println("rpno:"+lastRpno);

					// Only a receipt number that M.itis reports as all '0' is replaced by the
					// computed "B" number; any other number is kept.
					if(M.itis(recPrintlife.get("receiptNo"),'0') ) 
						recPrintlife.set("receiptNo",lastRpno);
				}

				// isSelect[0] drives the policy flag and isSelect[1] the value-table flag, while
				// the card flag is always reset to "0".
				recPrintlife.set("policyFlag",isSelect[0]);	
				recPrintlife.set("cvFlag",isSelect[1]);
				recPrintlife.set("cardFlag","0");
				
				try {
					if(xprintlife)
						cunCenter.updateXprintlifeByPolicyNo( user,XprintlifeRecord.getXprintlifeBean(recPrintlife_old),XprintlifeRecord.getXprintlifeBean(recPrintlife) );
					else
						cunCenter.updatePrintlifeByPolicyNo( user,PrintlifeRecord.getPrintlifeBean(recPrintlife_old),PrintlifeRecord.getPrintlifeBean(recPrintlife) );
				} catch(Exception e)  {
					throw new Exception( M.stou("มีปัญหาเกี่ยวกับการแก้ไขไฟล์") );
				}
				
				// Reached only after the print-file update succeeds; every failure before this
				// point throws instead.
				chk = true;
				
			}  else throw new Exception( M.stou("ไม่พบ กรมธรรม์ใน printlife") );
		}  else throw new Exception( M.stou("มีปัญหาเกี่ยวกับ yymm") );

		return chk ;

	}

}
