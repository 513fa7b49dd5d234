/*
 * Builds giocancerpolicy rows for one month. Every policy in gio_market_rideroffer<yyyymm>@receipt
 * is read, and its rider records are loaded from mstpolicy. For each rider whose type starts with
 * "CG", the policy's ordmast record is fetched. When that record exists and no giocancerpolicy row
 * carries the policy, a row is inserted with the pay period, a computed attain age and the rider's
 * effective date as pay date. The result is always Boolean false, so callers learn of failure only
 * through exceptions.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.GiocancerpolicyBean;
import layout.bean.mstpolicy.OrdmastBean;

import manit.M;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.GiocancerpolicyDAO;
import rte.bl.dataaccess.mstpolicy.OrdmastDAO;
import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class Rteinsertgiocancerpolicy extends MrteUsr{


		public Rteinsertgiocancerpolicy() {
			super();
		}

		public boolean paramOK(Object param) {
			if(param instanceof Vector) return true;
			return false; 
		}
		
		@Override
		public Object result(Object param)throws Exception {
			XTempList xData = null;		
			XTempList xtl = null;
			
			UserInfo usrInfo = UserInfo.getInstance();
			// Accepts either a Vector, whose first element is the month suffix, or a plain String.
			// The suffix is appended directly to the receipt table name.
			String yyyymm = (param instanceof Vector) ? (String)((Vector)param).elementAt(0) : (String)param;
			
			xtl = searchAllPolicyNo(yyyymm);
			System.out.println(yyyymm);
			
			// Outer loop over the month's policies. The rider list is reloaded for each policy, so
			// xData always belongs to the current xtl row.
			for(boolean next = xtl.first();next;next = xtl.next()){
			System.out.println(xtl.get("policyNo"));
			xData = searchByPolicyNo(xtl.get("policyNo"));
				for(boolean nx = xData.first();nx;nx = xData.next()){
					if(xData.get("riderType").startsWith("CG")){
						System.out.println("-----> "+xData.get("policyNo"));
						System.out.println("-----> "+xData.get("riderType"));
						// A fresh OrdmastDAO is created for each qualifying rider, and lookups use
						// the outer list's policyNo.
						DAOInterface fildOrdmast = new OrdmastDAO(usrInfo);
						
						PrimaryKey pk2 = new PrimaryKey();
						pk2.addKey("policyNo",xtl.get("policyNo"));
						
						OrdmastBean fildB = (OrdmastBean)fildOrdmast.equal(pk2);
						String attainAge ="";
						System.out.println("3");
						if ( fildB != null )
						{
							
							// Only the first two characters of payPeriod are passed on as the
							// period for the age calculation, so payPeriod must be at least two
							// characters long.
							attainAge = fildB.getPayPeriod().substring(0,2);
							System.out.println("4");
							XTempList xGioCan =  searchByPolicyNoFromGiocancer(xData.get("policyNo"));
							
							// Inserts only when the row read from the giocancerpolicy lookup does
							// not carry this policy number. This is the guard against a second row
							// for the same policy.
							if(!xGioCan.get("policyNo").equals(xData.get("policyNo"))){
								System.out.println("5");
								DAOInterface insertGioCan = new GiocancerpolicyDAO(usrInfo);
								
		                		System.out.println("================== Insert ==================="+xtl.get("policyNo"));
								GiocancerpolicyBean insBean = GiocancerpolicyBean.newInstance();
		                		insBean.setPolicyNo(xData.get("policyNo"));
		                		insBean.setPayPeriod(fildB.getPayPeriod());
		                		// The attain age is computed from the two-character period prefix,
		                		// while the full payPeriod string is stored in its own field.
		                		insBean.setAttainAge(attainAge(attainAge, fildB.getInsuredAge()));
		                		insBean.setPayDate(xData.get("effectiveDate"));
		                		insertGioCan.insert(insBean);
		                		System.out.println("insert Success");
		                	}
		                }
					
					}
				}	 
			}
			
			return Boolean.valueOf(false);
		}

		/**
		 * Returns M.addnum of insuredAge and M.subnum(payPeriod,"1"). The caller passes only the
		 * two-character prefix of the ordmast pay period as payPeriod.
		 */
		public String attainAge(String payPeriod ,String insuredAge){
			System.out.println("currentAge()");
			String attainAge = M.addnum(M.subnum(payPeriod,"1"), insuredAge);
			System.out.println("Pay "+payPeriod);
			System.out.println("insu "+insuredAge);
			System.out.println(attainAge);
			return attainAge;
		}
		
		

		/**
		 * The key range "00000000" to "99999999" selects every policy in the receipt table named
		 * by the argument. The list is keyed on policyNo and effectiveDate for iteration.
		 */
		private static XTempList searchAllPolicyNo(String sql) throws Exception {
			ByKey bk1 = new ByKey();
			bk1.addKey("policyNo","00000000");
							
			ByKey bk2 = new ByKey();
			bk2.addKey("policyNo","99999999");
			
			Where w = new Where(bk1,bk2);
			
			SelectorOneTable sl = new SelectorOneTable("gio_market_rideroffer"+sql,"receipt",w);
			XTempList xt = sl.select();
			xt.addKey(new String[]{"policyNo","effectiveDate"});
			
			return xt;
		}

		/**
		 * Selects all mstpolicy rider rows for one policy number and orders them by riderType.
		 */
		private XTempList searchByPolicyNo(String sql) throws Exception {
			
			ByKey bk = new ByKey();
			bk.addKey("policyNo",sql);
			
			Where w = new Where(bk);
			
			SelectorOneTable sl = new SelectorOneTable("rider","mstpolicy",w);
			XTempList xt = sl.select();
			xt.addKey(new String[]{"riderType"});
			
			return xt;
		}
		
		/**
		 * No key is added, so the caller reads whichever row the list presents first.
		 */
		private XTempList searchByPolicyNoFromGiocancer(String sql) throws Exception {
			
			ByKey bk = new ByKey();
			bk.addKey("policyNo",sql);
			
			Where w = new Where(bk);
			
			SelectorOneTable sl = new SelectorOneTable("giocancerpolicy","cunderwrite",w);
			XTempList xt = sl.select();
			
			return xt;
		}
		public static void main(String[] p) {
			Rteinsertgiocancerpolicy test = new Rteinsertgiocancerpolicy();
			try {
				test.result(p[0]);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
}
