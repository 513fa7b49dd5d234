/*
 * Writes a colon-separated extract to /tmp/Giocancerpolicy.csv with one line per rider whose
 * riderType starts with "CG", for policies listed in the giocancerpolicy table. runBatch writes
 * the header, then walks the policy list and looks up the policy's ordmast record, its rider rows,
 * its name record and its person record, skipping the policy as soon as any lookup comes back
 * empty. The lookups are kept in fields (ordBean, rdSel, nmBean, psBean), so the figure helpers
 * and getField only work inside that loop once these are set. A message dialog is shown when the
 * loop ends.
 */
package rte.bl.underwrite.postunderwrite;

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
import rte.bl.dataaccess.mstperson.NameDAO;
import rte.bl.dataaccess.mstperson.PersonDAO;
import rte.bl.dataaccess.mstpolicy.OrdmastDAO;
import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class GiocancerRunbatch {

	FileOutputStream out ;
	UserInfo user = UserInfo.getInstance();
	XTempList gioSel;
	XTempList rdSel;
	OrdmastBean ordBean ;
	NameBean nmBean ;
	PersonBean psBean;
	DmmasterBean msBean;
	
	public void runBatch() throws Exception
	{
		String companyCode = "PR";
		String reType = "QG";
		String accountCode = "P01";
		
String header = M.stou("Companycode:Retype:Accountcode:PolicyNo:RiderCode:Name:Sex:BirthDate:InsuredAge:CurrentAge:CG_EFfDate1:CG_EFfDate2:CG_Lapsed_date:CG_Leinstage_date:ModeOfPayment:CG_SA:CGyear:CG_NAR:CGRePrem:CGComm(%):CGReComm:CGReExpense:status");
out = new FileOutputStream("/tmp/Giocancerpolicy.csv");
out.write(M.utos(header));
out.write(M.utos("\n"));
// Policy list for the run, keyed by policyNo; each entry drives one round of lookups below.
gioSel = searchByPolicyNo();

		for(boolean i =gioSel.first();i;i=gioSel.next())
		{   
			System.out.println(gioSel.get("policyNo"));
		
			System.out.println("1");
			//Ordmast
			DAOInterface ordDAO = new OrdmastDAO(user);
			PrimaryKey ordKey = new PrimaryKey();
			ordKey.addKey("policyNo", gioSel.get("policyNo"));
			ordBean = (OrdmastBean)ordDAO.equal(ordKey);
		if(ordBean != null)
		{
			System.out.println("2");
			//Rider
			rdSel = searchByPolicyNo(gioSel.get("policyNo"));
			if( rdSel.recordSize() != 0)
			{
				System.out.println("3");
			//Name
			DAOInterface nmDAO = new NameDAO(user);
			PrimaryKey nmKey = new PrimaryKey();
			nmKey.addKey("nameID", ordBean.getNameID() );
			nmBean = (NameBean)nmDAO.equal(nmKey);
			
			if(nmBean != null)
			{
				System.out.println("4");
				//Person
				DAOInterface psDAO = new PersonDAO(user);
				PrimaryKey psKey = new PrimaryKey();
				psKey.addKey("personID", nmBean.getPersonID());
				psBean = (PersonBean)psDAO.equal(psKey);
				
			if(psBean != null)
			{
				System.out.println("5");
				// Only the first two characters of payPeriod are used, so a value shorter than two
				// characters throws here and ends the whole run.
				String payPeriod = gioSel.get("payPeriod").substring(0,2);
			for(boolean r =rdSel.first();r;r=rdSel.next())
			{   System.out.println("riderType "+rdSel.get("riderType")) ;
			
				if(rdSel.get("riderType").startsWith("CG"))
				{
					// Arguments are computed in the order getField expects them; cgRePrem and
					// commissionRate are each evaluated twice so the reinsurance commission uses
					// the same values as its own columns.
					getField(currentAge(payPeriod),riderAge(),cgNar(),cgRePrem(),commissionRate(payPeriod),cgReComm(cgRePrem(),commissionRate(payPeriod)),status(payPeriod));
				}
				System.out.println("---------------------------");
			}
			}
		}
		}
		}
		}
		// Shown only after every policy has been processed; an exception before this point skips
		// the dialog.
		JOptionPane.showMessageDialog(null,"สร้างไฟล์ข้อมูลสำเร็จ");
	}
	
	/**
	 * Reads the current rider row from rdSel, so it must be called while that cursor is
	 * positioned.
	 */
	public String riderAge()
	{ 		
		// The first two characters of the result are taken as the year part and then increased by
		// one.
		String effectiveDate =  DateInfo.calyymmdd(rdSel.get("effectiveDate"),DateInfo.sysDate() );
		String riderAge = M.addnum(effectiveDate.substring(0, 2),"1");
		System.out.println("riderAge "+riderAge);
		return riderAge ;
	}
	
	public String currentAge(String payPeriod)
	{   System.out.println("currentAge()");
		String currentAge = M.addnum(M.subnum(payPeriod,"1"),ordBean.getInsuredAge());
		System.out.println(ordBean.getInsuredAge());
		System.out.println(currentAge);
		return currentAge;
	}
	
	public String cgNar()
	{   
		String cgNar = M.divide(ordBean.getSum(),"2",0);
		return cgNar ;
	}
	
	public String cgRePrem()
	{
		String cgRePrem = M.divide(ordBean.getLifePremium(),"2",0);
		return cgRePrem ;
	}
	
	public String cgReComm(String cgRePrem,String commissionRate)
	{
		String cgReComm = M.divide(M.multiply(cgRePrem,commissionRate,0),"100",0);
		return cgReComm ;
	}
	
	/**
	 * For example "01" gives "80%", "03" gives "30%", and any other period such as "07" falls to
	 * "20%"; a null payPeriod throws NullPointerException from the switch.
	 */
	public String commissionRate(String payPeriod)
	{   String commissionRate = "0";
		switch(payPeriod)
		{   
			case "01":
				commissionRate = "80%";
			break ;
			case "02":
				commissionRate = "35%";
				break;
			case "03" :
				commissionRate = "30%";
				break ;
			default :
				commissionRate = "20%";
		}
		return commissionRate;
	}
	
	/**
	 * Only period "01" is marked "NB"; every other period is "RN".
	 */
	public String status(String payPeriod)
	{
		String status = M.stou("");
		switch(payPeriod)
		{
			case "01" :
				status = "NB";
				break ;
			default :
				status = "RN";
		}
		return status ;
	}
	

	public void getField(String currentAge,String riderAge,String cgNar,String cgRePrem,String commissionRate,String cgReComm,String status) throws Exception
	{ System.out.println("getData");
		// The 23 values line up one-to-one with the header columns, with fixed placeholders for
		// the date and expense columns that are not filled.
		String[] textData = { 	"PR",
								"QG",
								"P01",
								gioSel.get("policyNo"),
								rdSel.get("riderType"),
								nmBean.getFirstName()+"_"+nmBean.getLastName(),
								psBean.getSex(),
								psBean.getBirthDate(),
								ordBean.getInsuredAge(),
								currentAge,
								rdSel.get("effectiveDate"),
								"00000000",
								"00000000",
								"00000000",
								ordBean.getMode(),
								rdSel.get("riderSum"),
								riderAge,
								cgNar,
								cgRePrem,
								commissionRate,
								cgReComm,
								"0000",
								status,
							  };
		String line = "";
		// Each value is prefixed with ':' and the leading one is then dropped, e.g. {"PR","QG"}
		// becomes ":PR:QG" and then "PR:QG".
		for (int i = 0; i < textData.length; i++) {
			line = line + ":" + textData[i];
		}
		line = line.substring(1);
		out.write(M.utos(line + "\n"));
	}
	  
	
	/**
	 * Builds its Where from two policyNo keys, "00000000" and "99999999", on the giocancerpolicy
	 * table in the cunderwrite set.
	 */
	private XTempList searchByPolicyNo() throws Exception  
	{
		ByKey key1 = new ByKey();
		key1.addKey("policyNo", "00000000");
		ByKey key2 = new ByKey();
		key2.addKey("policyNo", "99999999");
		Where wh = new Where(key1, key2);
		SelectorOneTable sel = new SelectorOneTable("giocancerpolicy","cunderwrite", wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "policyNo" });
		return out;
	}
	
	/**
	 * Returns the rider rows from mstpolicy for one policy, keyed by riderType so the loop in
	 * runBatch can iterate them.
	 */
	private XTempList searchByPolicyNo(String policyNo) throws Exception  
	{
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("rider","mstpolicy", wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "riderType" });
		return out;
	}
	
	public static void main(String[] args) {
		try{
			GiocancerRunbatch rt = new GiocancerRunbatch();
			rt.runBatch();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
