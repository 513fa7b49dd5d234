/*
 * Builds the colon-separated file /tmp/RequestedTextfile.csv: a header, then one line for each
 * giocancerpolicy record whose policy, rider list, name, person and dmmaster records can all be
 * found. runBatch selects every policyNo from 00000000 to 99999999. For each one it loads these
 * records into instance fields and calls Calculate. Calculate derives age, NAR, premium and
 * commission figures and passes them to getField, which writes the line to the stream runBatch
 * opened. Calculate and getField read that shared state, so they work only for the current
 * runBatch iteration.
 */
import java.io.FileOutputStream;

import javax.swing.JOptionPane;

import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.PersonBean;
import layout.bean.mstpolicy.OrdmastBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;
import rte.bl.dataaccess.mstperson.NameDAO;
import rte.bl.dataaccess.mstperson.PersonDAO;
import rte.bl.dataaccess.mstpolicy.OrdmastDAO;
import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Description
 * 	:	Class สำหรับสร้าง Text File (CSV) เพื่อส่ง ข้อมูลที่ส่งให้ GIO
 */
public class RequestedTestfile{
	
	FileOutputStream out;
	UserInfo user = UserInfo.getInstance();
	XTempList gioTemp;
	XTempList rdTemp;
	/**
	 * These beans hold the current policy's records and are overwritten on each loop pass.
	 */
	OrdmastBean ordBean;
	NameBean nmBean;
	PersonBean psBean;
	DmmasterBean msBean;
	
	public void runBatch() throws Exception{
		String re= "PR";
		String type = "QG";
		String accountCode ="P01";
		
		String header = "Companycode:Retype:Accountcode:PolicyNo:RiderCode:Name:Sex:BirthDate:InsuredAge:CurrentAge:" +
				"CG_EFfDate1:CG_EFfDate2:CG_Lapsed_date:CG_Leinstage_date:ModeOfPayment:CG_SA:CGyear:" +
				"CG_NAR:CGRePrem:CGComm(%):CGReComm:CGReExpense:status";
		header = M.stou(header);
		out =new FileOutputStream("/tmp/RequestedTextfile.csv");
		out.write(M.utos(header));
		out.write(M.utos("\n"));
	
		
		
		// The range covers every 8-digit policy number.
		gioTemp = searchByPolicyNo();
		
		for(boolean b=gioTemp.first();b;b=gioTemp.next()){
			// The numbered prints show how far the lookup chain got for each policy.
			System.out.println(gioTemp.get("policyNo"));
			System.out.println("1");
			DAOInterface ordDAO = new OrdmastDAO(user);
			PrimaryKey ordKey = new PrimaryKey();
			ordKey.addKey("policyNo", gioTemp.get("policyNo"));
			ordBean = (OrdmastBean)ordDAO.equal(ordKey);
			if(ordBean!=null){
				System.out.println("2");
				rdTemp = searchByPolicyNo(gioTemp.get("policyNo"));
				// A policy with no rider records is skipped.
				if (rdTemp.recordSize()!=0){
					System.out.println("3");
					DAOInterface nmDAO = new NameDAO(user);
					PrimaryKey nmKey = new PrimaryKey();
					nmKey.addKey("nameID", ordBean.getNameID());
					nmBean = (NameBean)nmDAO.equal(nmKey);
					if (nmBean!=null){
						System.out.println("4");
						DAOInterface psDAO = new PersonDAO(user);
						PrimaryKey psKey = new PrimaryKey();
						psKey.addKey("personID", nmBean.getPersonID());
						psBean = (PersonBean)psDAO.equal(psKey);
						if(psBean!=null){
							System.out.println("5");
							DAOInterface msDAO = new DmmasterDAO(user);
							PrimaryKey msKey = new PrimaryKey();
							msKey.addKey("policyNo", gioTemp.get("policyNo"));
							msBean =(DmmasterBean)msDAO.equal(msKey);
							if(msBean!=null){
								System.out.println("6");
								this.Calculate();
								System.out.println("---------------------------");
															
							}
						}
					}
				}
			}			
		}
		
	// A Swing dialog needs a graphical display; it is shown after all policies are processed.
	JOptionPane.showMessageDialog(null, "สร้างไฟล์ข้อมูลสำเร็จ");		
	}
	
	public void Calculate() throws Exception{
		System.out.println("Calculate");
		// ปีกรมธรรม์จากงวดการชำระเบี้ย
		int payPeriod = Integer.parseInt(gioTemp.get("payPeriod").substring(0, 2));
		System.out.println(payPeriod);
		//อายุปัจจุบัน
		int currentAge = (payPeriod - 1) + Integer.parseInt(ordBean.getInsuredAge());
		System.out.println(ordBean.getInsuredAge());
		System.out.println(currentAge);
		
		String riderAge = "";			//อายุสัญญาปัจจุบัน
		
		// คำนวณ หา CGRePrem
		int cgNar = Integer.parseInt(ordBean.getSum())/2;
		System.out.println(cgNar);
		int cgRePrem = Integer.parseInt(ordBean.getLifePremium())/2;
		System.out.println(cgRePrem);
		int commissionRate = 0;
		// หา CGComm
		switch(payPeriod){
			case 1 : commissionRate = 80;break;
			case 2 : commissionRate = 35;break;
			case 3 : commissionRate = 30;break;
			default: commissionRate = 20;break;
		}
		// Multiplying before dividing keeps precision: premium 1234 at 80 gives 98720 / 100 = 987.
		int cgReComm = cgRePrem *commissionRate/100;
		System.out.println(cgReComm);
		
		this.getField(currentAge, riderAge, cgNar, cgRePrem, commissionRate, cgReComm);
	}
	
	public void getField(int currentAge, String riderAge, int  cgNar, int cgRePrem, int commissionRate, int cgReComm)throws Exception{
				
	System.out.println("getData");	
	// The 23 values follow the header's 23 columns in order. Rider fields come from rdTemp's
	// current record, giving one line per policy rather than per rider.
	String[] textData = {"PR",
						"QG",
						"P01",
						gioTemp.get("policyNo"),
						rdTemp.get("riderType"),
						nmBean.getFirstName()+"_"+nmBean.getLastName(),
						psBean.getSex(),
						psBean.getBirthDate(),
						ordBean.getInsuredAge(),
						String.valueOf(currentAge),
						rdTemp.get("riderStatus"),
						"00000000",
						"00000000",
						"00000000",
						msBean.getMode(),
						rdTemp.get("riderSum"),
						"",
						String.valueOf(cgNar),
						String.valueOf(cgRePrem),
						commissionRate+"%",
						String.valueOf(cgReComm),
						"0000",
						"RN"};
	
	String s= "";
			
				// Each value is prefixed with ':' and then the first character is dropped, so
				// {"PR","QG"} becomes "PR:QG".
				for(int i=0;i<textData.length;i++){
					s +=":"+textData[i];
				}				
				s=s.substring(1);
				out.write(M.utos(s+"\n"));	
	}
	
	private XTempList searchByPolicyNo() throws Exception {
		ByKey key1 = new ByKey();
		key1.addKey("policyNo", "00000000");
		ByKey key2 = new ByKey();
		key2.addKey("policyNo", "99999999");
		Where wh = new Where(key1,key2);
		SelectorOneTable sel = new SelectorOneTable("giocancerpolicy","cunderwrite",wh);

		XTempList out = sel.select();
		out.addKey(new String[] { "policyNo"});
		return out;
	}
	
	/**
	 * This overload returns the rider records of one policy, keyed by riderType.
	 */
	private XTempList searchByPolicyNo(String policyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("rider","mstpolicy",wh);

		XTempList out = sel.select();
		out.addKey(new String[] { "riderType"});
		return out;
	}
	
	public static void main(String[] args) {
		try {
			RequestedTestfile rt = new RequestedTestfile();
			rt.runBatch();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
