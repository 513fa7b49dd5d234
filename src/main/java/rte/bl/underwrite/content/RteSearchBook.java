/*
 * Answers three kinds of out-letter lookup, chosen by the first character of the first parameter.
 * P lists the out-letter numbers for a policy, and B lists the policy numbers for an out-letter,
 * both through SelectOutletterCunderwrite. A builds a positional detail list for one out-letter
 * and policy, adding department names from getDepartName, subject titles from LettertitleDAO and
 * the linked in-letter from InletterDAO. Any other first character yields an empty Vector.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import layout.bean.cunderwrite.DepartBean;
import layout.bean.cunderwrite.InletterBean;
import layout.bean.cunderwrite.LettertitleBean;

import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DepartDAO;
import rte.bl.dataaccess.cunderwrite.InletterDAO;
import rte.bl.dataaccess.cunderwrite.LettertitleDAO;
import rte.bl.underwrite.datarequest.internal.SelectOutletterCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

/**
 * <pre>
 * Function
 * ค้นหาหนังสือลงนำทาง
 *
 * </pre>
 */
public class RteSearchBook extends MrteUsr {

	/**
	 * Accepts two-element arrays for P and B and three-element arrays for A; the mode is not
	 * matched to the length here, so an A request with two elements reaches getBook and throws
	 * when the third element is read.
	 */
	public boolean paramOK(Object p_param) {
		return   CheckParam.checkStringArray(p_param, 2) ||
					 CheckParam.checkStringArray(p_param, 3) ;
				// (iolind,key)  || ( "A", pKey , polKey )
	}

	public Object result(Object p_object) throws Exception {
		return getBook((String[])p_object);
	}


	/**
	 * Only the first character of p_param[0] selects the mode, so "Policy" acts like "P", and an
	 * empty first element makes charAt(0) throw.
	 */
	public Vector getBook(String[] p_param) throws Exception {

		DAOInterface inletterDAO     = new InletterDAO(this.user);
		DAOInterface lettertitleDAO  = new LettertitleDAO(this.user);
		SelectOutletterCunderwrite outletterDAO = new SelectOutletterCunderwrite();

		XTempList  outtemp ;
		Vector    out_v = new Vector();

		if (p_param[0].charAt(0) == 'P') { // P = out-letter numbers of a policy

			outtemp =  outletterDAO.selectByPolicyNo(p_param[1]);

			// Walks every row of the result with first and next and collects one column per row; a
			// query with no rows gives an empty Vector.
			boolean flag   = outtemp.first();
			while(flag==true) {
				out_v.add(outtemp.get("oLetterNo"));
				flag= outtemp.next();
			}

		}
		else if ( p_param[0].charAt(0) == 'B' ) { // B = policy numbers of an out-letter

			outtemp =  outletterDAO.selectByOLetterNo(p_param[1]);

			boolean flag   = outtemp.first();
			while(flag==true) {
				out_v.add( outtemp.get("policyNo"));
				flag= outtemp.next();
			}

		}
		else if (p_param[0].charAt(0) == 'A'){	// A = details of one out-letter and policy

			String tkey ,polkey;
			tkey  = p_param[1];
			polkey= p_param[2];

			System.out.println("tkey == " + tkey + "polkey == " + polkey);

			// The loop stops at the first row whose out-letter number differs from the request,
			// and it skips rows whose policy number differs until it reaches the requested policy.
			outtemp =  outletterDAO.selectByOLetterNo(tkey);
			System.out.println("out size "+outtemp.recordSize());

			boolean flag   = outtemp.first();
			while(flag==true) {
				System.out.println("in loop for");
				if ( tkey.compareTo( outtemp.get("oLetterNo")) ==0){
					if ( polkey.compareTo( outtemp.get("policyNo")) ==0){
						// Callers read the result by position: send date, out-letter, policy,
						// sender code and name, receiver code and name, out-subject title, then
						// in-letter number, receive date, send date, sender name and in-subject
						// title.
						out_v.add( outtemp.get("sendDate"));
						out_v.add( outtemp.get("oLetterNo"));
						out_v.add( outtemp.get("policyNo"));
						out_v.add( outtemp.get("sender"));
						out_v.add( getDepartName( outtemp.get("sender") ));
						out_v.add( outtemp.get("receiver"));
						out_v.add( getDepartName( outtemp.get("receiver") ));

						// OutSubjectCode
						PrimaryKey keyTL=new PrimaryKey();
						// The first character of the subject code plus "O" forms the card code and
						// the remaining characters form the sequence number, so "A12" looks up
						// card "AO", sequence "12"; an empty subject code throws here.
						keyTL.addKey("cardCode" , outtemp.get("subjectCode").substring(0,1)+"O"  );
						keyTL.addKey("sequenceNo" , outtemp.get("subjectCode").substring(1) );

						LettertitleBean lt_bean	 = (LettertitleBean) lettertitleDAO.equal(keyTL);

						if (lt_bean !=null) {
							// When no title is found, "" is added instead so that the later
							// positions stay fixed.
							out_v.add( lt_bean.getTitleName() );
						} else { out_v.add( "" ); }

							// LongSubjectCode
							PrimaryKey keyIL=new PrimaryKey();
							keyIL.addKey("iLetterNo" , outtemp.get("iLetterNo") );
							keyIL.setKeyNumber(1);
							// Without a matching in-letter the loop stops with eight elements;
							// with one, five more are added, for thirteen.
							InletterBean ct_bean    = (InletterBean) inletterDAO.equal(keyIL);

							if (ct_bean!=null) {
							out_v.add( ct_bean.getILetterNo() );
							out_v.add( ct_bean.getReceiveDate() );
							out_v.add( ct_bean.getSendDate() );
							out_v.add( getDepartName( ct_bean.getSender() ) );
							// LongSubjectName
							keyTL=new PrimaryKey();
		 					// In-letter titles use the same split of the subject code, with "I" in
		 					// place of "O".
		 					keyTL.addKey("cardCode" , ct_bean.getSubjectCode().substring(0,1)+"I"  );
							keyTL.addKey("sequenceNo" , ct_bean.getSubjectCode().substring(1) );

							lt_bean	 = (LettertitleBean) lettertitleDAO.equal(keyTL);

							if (lt_bean !=null) {
								out_v.add( lt_bean.getTitleName() );
							} else { out_v.add( "" ); }

						} // end ctBean
						else { break; }// not found

						break;	// found !!

					}
				}
				else { break; } // past the requested out-letter

				// Reached only when the out-letter matches but the policy does not, so the search
				// moves on to the next row.
				flag= outtemp.next();

			} // while End

		}


		return out_v;
	}

	/**
	* search department name
	*/
	public String getDepartName(String p_depName) throws Exception{

		// Looks up the department by its code and returns its name, or "" when it is absent; a new
		// DepartDAO is created on each call, up to three times per A result.
		PrimaryKey keyDep=new PrimaryKey();
		keyDep.addKey("code" , p_depName );

		DAOInterface departDAO     = new DepartDAO(this.user);
		DepartBean de_bean    = (DepartBean) departDAO.equal(keyDep);

		if (de_bean!=null){
			return de_bean.getDepartName();
		} else {
			return "";
		}


	}

	/**
	* test component
	* @param	none
	* @return	none
	*/
	public static void main(String args[]) {
		// Exercises the P, B and A modes in turn with sample keys and prints each returned Vector.
		try {
			System.out.println("====>>start date "+DateInfo.sysDate() + " time "+ DateInfo.sysTime(6));
			UserInfo.getInstance();

			RteSearchBook book=new RteSearchBook();

			Vector v1=(Vector)book.result( new String[] {"P","80215661" });
			System.out.println("****v1 size "+v1.size());
			for (int i=0;i<v1.size();i++){
				System.out.println("oLetterNo "+(String)v1.get(i));

			}

			System.out.println("========================================");
			Vector v2=(Vector)book.result( new String[] {"B","1150/998-011/99469/2548" });
			System.out.println("****v2 size "+v2.size());
			for (int i=0;i<v2.size();i++){
				System.out.println("policyNo "+(String)v2.get(i));

			}

			System.out.println("========================================");
			Vector v33=(Vector)book.result( new String[] {"A","1150/998-011/99469/2548","21293215"});
			System.out.println("****v3 size "+v33.size());
			for (int i=0;i<v33.size();i++){
				System.out.println("k "+i + "="+(String)v33.get(i));
			}


			System.out.println("========================================");

			System.out.println("====>>end date "+DateInfo.sysDate() + " time "+ DateInfo.sysTime(6));
		}  catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}


}
