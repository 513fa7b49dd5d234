package rte.bl.underwrite.datarequest;

import layout.bean.glife.InsuredBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.glife.InsuredDAO;
import rte.bl.underwrite.datarequest.external.SelectCitizenidGlife;
import rte.bl.underwrite.datarequest.external.SelectClaimGlife;
import rte.bl.underwrite.datarequest.external.SelectClaimrcvGlife;
import rte.bl.underwrite.datarequest.external.SelectEndorseYYGlife;
import rte.bl.underwrite.datarequest.external.SelectEndorsedetailYYGlife;
import rte.bl.underwrite.datarequest.external.SelectEngcompanyGlife;
import rte.bl.underwrite.datarequest.external.SelectGNNNNNGlife;
import rte.bl.underwrite.datarequest.external.SelectGnameGlife;
import rte.bl.underwrite.datarequest.external.SelectHNNNNNGlife;
import rte.bl.underwrite.datarequest.external.SelectHealthcheckGlife;
import rte.bl.underwrite.datarequest.external.SelectInsuredGlife;
import rte.bl.underwrite.datarequest.external.SelectMpolnoGlife;
import rte.bl.underwrite.datarequest.external.SelectNNNNNNGlife;
import rte.bl.underwrite.datarequest.external.SelectPNNNNNGlife;
import rte.bl.underwrite.datarequest.external.SelectPolicyGlife;
import rte.bl.underwrite.datarequest.external.SelectPrintsumGlife;
import rte.bl.underwrite.datarequest.external.SelectRein_NNNNN_NNGlife;
import rte.bl.underwrite.datarequest.external.SelectReins_endorseGlife;
import rte.bl.underwrite.datarequest.external.SelectReins_person_transGlife;
import rte.bl.underwrite.datarequest.external.SelectTNNNNNGlife;
import rte.bl.underwrite.datarequest.external.SelectUNNNNNGlife;
import rte.bl.underwrite.datarequest.external.SelectUnwconcludeGlife;

import utility.cfile.XTempList;

/**
 * Facade over the group life selects: every method builds a new select object per call and returns
 * its result list unchanged, so no state is kept between calls.
 */
public class GroupLifeData
{
	/**
	 * Holds no fields, so one instance can serve any number of calls.
	 */
	public GroupLifeData()
	{
	}

	/**
	 * use for select rows which have specific polno.
	 * @param polno the no for select
	 * @return set of rows
	 */
	public XTempList selectInsuredByPolno(String polno) throws Exception{
		// Exceptions from the select pass straight up to the caller; nothing is caught or wrapped
		// here.
		return new SelectInsuredGlife().selectByPolno(polno);
	}

	/**
	 * use for select a row which have specific polyear.
	 * @param polyear the no for select
	 * @param polno the no for select
	 * @return the list of rows
	 */
	public XTempList selectInsuredByPolyear(String polyear, String polno) throws Exception {
		// The argument order here is polyear then polno and is passed on in that same order;
		// callers with polno first must swap.
		return new SelectInsuredGlife().selectByPolyear(polyear,polno);
	}


	/**
	 *
	 * @param polno the polno
	 * @return the list of GNNNNN
	 */
	public XTempList selectGNNNNNAll(String polno) throws Exception {
		// A fresh select object is built each call, so no cursor or result is shared between
		// calls.
		return new SelectGNNNNNGlife().selectAll(polno);
	}

    /**
     *
	 * @param polno the no for select
	 * @param person_type the no for select
	 * @param person_id the no for select
	 * @param seq the no for select
     * @return the list of GNNNNN
     */
    public XTempList selectGNNNNNByPerson_type(String polno,
        String person_type,
        String person_id,
        String seq) throws Exception {
        // All four keys are passed through unchanged, so which of them may be null or blank is up
        // to the select class.
        return new SelectGNNNNNGlife().selectByPerson_type(polno,
            person_type,
            person_id,
            seq);
    }

	/**
	 *
	 * @param polno the no for select
	 * @param person_id the no for select
	 * @return the list of GNNNNN
	 */
	public XTempList selectGNNNNNByPersonID(String polno, String person_id) throws Exception {
		// Same select class as the method above but keyed only by polno and person_id, with
		// person_type and seq left out.
		return new SelectGNNNNNGlife().selectByPersonid(polno,person_id);
	}


	/**
	 *
	 * @param polno the polno
	 * @return the list of NNNNNN
	 */
	public XTempList selectNNNNNNAll(String polno) throws Exception {
		// The result list comes back as the select class built it, with no filtering or copying
		// here.
		return new SelectNNNNNNGlife().selectAll(polno);
	}

	/**
	 *
	 * @param polno the no for select
	 * @param person_type the no for select
	 * @param person_id the no for select
	 * @param seq the no for select
	 * @return the list of NNNNNN
	 */
	public XTempList selectNNNNNNByPerson_type(String polno,
		String person_type,
		String person_id,
		String seq) throws Exception {
		// Keys are forwarded in the same order they arrive; reordering the parameters would
		// silently change the query.
		return new SelectNNNNNNGlife().selectByPerson_type(polno,
			person_type,
			person_id,
			seq);
	}

	/**
	 *
	 * @param polno the no for select
	 * @param person_id the no for select
	 * @return the list of NNNNNN
	 */
	public XTempList selectNNNNNNByPersonID(String polno,String person_id) throws Exception {
		// Takes the same two keys as the GNNNNN lookup by person id, against the NNNNNN select
		// class.
		return new SelectNNNNNNGlife().selectByPersonid(polno,person_id);
	}


	/**
	 *
	 * @param polno the polno
	 * @return the list of PNNNNN
	 */
	public XTempList selectPNNNNNAll(String polno) throws Exception {
		// Returns whatever the select holds for the policy; an unknown polno gives whatever the
		// select class returns for no rows.
		return new SelectPNNNNNGlife().selectAll(polno);
	}

    /**
     *
     * @param polno the no for select
     * @param old_detail the old detail for select
     * @return the list of PNNNNN
     */
    public XTempList selectPNNNNNByOld_detail(String polno,String old_detail) throws Exception {
        // Both arguments go to the select unchanged; old_detail is matched as given, with no
        // trimming or padding here.
        return new SelectPNNNNNGlife().selectByOld_detail(polno,old_detail);
    }


	/**
	 *
	 * @param polno the no for select
	 * @param person_type the no for select
	 * @param person_id the no for select
	 * @return the list of PNNNNN
	 */
	public XTempList selectPNNNNNByPersonType(String polno,
		String person_type,
		String person_id) throws Exception {
		// Unlike the GNNNNN and NNNNNN versions, this lookup takes no seq argument.
		return new SelectPNNNNNGlife().selectByPerson_type(polno,
			person_type,
			person_id);
	}

	/**
	 *
	 * @param endorsno the endorsno for select
	 * @param endors_seq the endors_seq for select
	 * @param endors_ptype the endors_ptype for select
	 * @param person_type the person_type for select
	 * @return the list of TNNNNN
	 */
	public XTempList selectTNNNNNByEndors_ptype(String endorsno,
		String endors_seq,
		String endors_ptype,
		String person_type) throws Exception {
		// Keyed by endorsement fields, not polno; person_type is the last of the four keys.
		return new SelectTNNNNNGlife().selectByEndors_ptype(endorsno,
			endors_seq,
			endors_ptype,
			person_type);
	}

    /**
     *
     * @param polno the no for select
     * @param endorsedate the endorsedate for select
     * @param endorsno the endorsno for select
     * @param endors_ptype the endors_ptype for select
     * @param groupno the groupno for select
     * @param periodno the periodno for select
     * @param personid the personid for select
     * @param person_type the person_type for select
     * @return the list of TNNNNN
     */
    public XTempList selectTNNNNNByPersonType(String polno,
		String endorsedate,
		String endorsno,
		String endors_ptype,
		String groupno,
		String periodno,
		String personid,
		String person_type) throws Exception {
        return new SelectTNNNNNGlife().selectByPerson_type(polno,
            endorsedate,
            endorsno,
            endors_ptype,
            groupno,
            periodno,
            personid,
            person_type);
    }
	/**
	 * use for select a row.
	 * @param polno the no for select
	 * @return Policy row
	 */
	public XTempList selectPolicyByPolno(String polno) throws Exception {
		// Returns a list even though one row is expected; callers read the first entry.
		return new SelectPolicyGlife().selectByPolno(polno);
	}

	/**
	 * use for select a row.
	 * @param polno the no for select
	 * @return ENGCOMPANY row
	 */
	public XTempList selectEngcompanyByPolno(String polno) throws Exception {
		// Same polno-only lookup pattern as the policy select, against the engcompany select
		// class.
		return new SelectEngcompanyGlife().selectByPolno(polno);
	}

	/**
	 * use for select the row by polno.
	 * @param polno the no for select
	 * @return PRINTSUM row
	 */
	public XTempList selectPrintsumByPolno(String polno) throws Exception {
		// Returns a list even though the doc speaks of a single row.
		return new SelectPrintsumGlife().selectByPolno(polno);
	}


	/**
	 * use for select for record between print date
	 * @param polno policy number
	 * @param s_printdate start print date
	 * @param e_printdate end print date
	 * @return the list of Printsum
	 */
	public XTempList selectPrintsumBetweenPrintdate(String polno, String s_printdate, String e_printdate) throws Exception{
		// The date strings are passed as given; their format and whether the bounds are inclusive
		// are decided by the select class.
		return new SelectPrintsumGlife().selectBetweenPrintdate(polno, s_printdate,e_printdate);
	}


	/**
	 * select Printsum by primarykey : polno, endorsno, seq
	 * @param polno polno
	 * @param endorsno endorsno
	 * @param seq seq
	 * @return Printsum record
	 */
	public XTempList selectPrintsumByEndorsno(String polno, String endorsno, String seq) throws Exception{
		// The three keys together form the Printsum primary key named in the doc.
		return new SelectPrintsumGlife().selectByEndorsno(polno,endorsno,seq);
	}

	/**
	 * select endorseYY by primarykey : polno, endorsno
	 * @param polno polno
	 * @param endorsno endorsno
	 * @return EndorseYY record
	 */
	public XTempList selectEndorseYYByEndorsno(String polno, String endorsno) throws Exception {
		// Two-part key; the same polno and endorsno may match several rows in the prnsumno variant
		// below.
		return new SelectEndorseYYGlife().selectByEndorsno(polno, endorsno);
	}

	/**
	 * select the list of endorseyy by primarykey : polno, endorsno, prnsumno
	 * @param polno polno
	 * @param endorsno endorsno
	 * @param prnsumno prnsumno
	 */
	public XTempList selectEndorseYYByPrnsumno(String polno, String endorsno, String prnsumno) throws Exception {
		// Adds prnsumno to the two keys used by the lookup above.
		return new SelectEndorseYYGlife().selectByPrnsumno(polno,endorsno,prnsumno);
	}


	/**
	 * select Gname by primarykey : polno, polyear
	 * @param polno polno
	 * @param polyear polyear
	 */
	public XTempList selectGnameByPolyear( String polno, String polyear ) throws Exception {
		// Parameter order here is polno then polyear, the reverse of selectInsuredByPolyear.
		return new SelectGnameGlife().selectByPolyear(polno,polyear);
	}

	/**
	 * select Gname by primarykey : polno, polyear, groupno
	 * @param polno polno
	 * @param polyear polyear
	 * @param groupno groupno
	 */
	public XTempList selectGnameByGroupNo(String polno, String polyear, String groupno) throws Exception {
		// Narrows the polyear lookup above to a single groupno.
		return new SelectGnameGlife().selectByGroupno(polno, polyear, groupno);
	}


	/**
	 * select mpolno by primarykey : mpolno
	 * @param mpolno mpolno
	 */
	public XTempList selectMpolnoByMpolno(String mpolno) throws Exception {
		// Looks up by mpolno; the method below reaches the same select class through cpolno
		// instead.
		return new SelectMpolnoGlife().selectByMpolno(mpolno);
	}


	/**
	 * select mpolno by primarykey : cpolno
	 * @param cpolno cpolno
	 */
	public XTempList selectMpolnoByCpolno(String cpolno) throws Exception {
		// Reverse lookup from cpolno to its mpolno rows.
		return new SelectMpolnoGlife().selectByCpolno(cpolno);
	}

	/**
	 * select the list of UNNNNN with seq
	 * @param polno policy no
	 * @param hcno healthcheck no
	 * @return the list of UNNNNN
	 */
	public XTempList selectUNNNNNBySeq(String polno, String hcno, String seq, String person_type) throws Exception {
		// seq and person_type are also forwarded although the doc lists only polno and hcno.
		return new SelectUNNNNNGlife().selectBySeq(polno, hcno, seq, person_type);
	}


	/**
	 *  select the list of HNNNNN with polno, icard, person_id
	 * @param polno polno
	 * @param icard icard
	 * @param person_id person_id
	 * @return return list bean
	 */
	public XTempList selectHNNNNNByPerson_type(String polno, String icard, String person_id) throws Exception {
		// Despite the method name, the keys are polno, icard and person_id; no person_type is
		// passed.
		return new SelectHNNNNNGlife().selectByPerson_type(polno, icard, person_id);
	}

	/**
	 *  select the list of HNNNNN with polno, icard, slay between sdate and edate
	 * @param polno polno
	 * @param icard icard
	 * @param slay slay : manage_id
	 * @param sdate start date
	 * @param edate end date
	 * @return return list bean
	 */
	public XTempList selectHNNNNNBetweenDate(String polno, String icard, String slay, String sdate, String edate) throws Exception {
		// slay is passed through as the doc's manage_id; the date bounds are passed as given.
		return new SelectHNNNNNGlife().selectBetweenDate(polno, icard, slay, sdate, edate);

	}


	/**
	 * select the endorsedetail : endorsno
	 * @param polno polno
	 * @param endorsno endorsno
	 * @return endorsedetail object
	 */
	public XTempList selectEndorsedetailYYByEndorsno(String polno, String endorsno) throws Exception {
		// Keyed by polno and endorsno only, so it may return several detail rows.
		return new SelectEndorsedetailYYGlife().selectByEndorsno(polno, endorsno);
	}

	/**
	 * select the endorsedetail : seq, endorsno, item no, person_id
	 * @param polno polno
	 * @param endorsno endorsno
	 * @param seq seq
	 * @param item_no item no
	 * @param person_id person_id
	 * @return endorsedetail object
	 */
	public XTempList selectEndorsedetailYYBySeq(String polno, String endorsno, String seq,
		String item_no, String person_id) throws Exception {
		// Five-part key, forwarded in this exact order.
		return new SelectEndorsedetailYYGlife().selectBySeq(polno, endorsno, seq, item_no, person_id);
	}


	/**
	 * use for select a list of data which have specific polno and polyear.
	 * @param polno, polyear the no for select
	 */
	public XTempList selectRein_NNNNN_NNAll( String polno, String polyear ) throws Exception {
		// Takes polno then polyear, matching the Gname lookup's order.
		return new SelectRein_NNNNN_NNGlife().selectAll(polno, polyear);
	}

	public XTempList selectRein_NNNNN_NNByPerson_type( String polno, String polyear, String person_type, String person_id, String seq ) throws Exception {
		// Keyed by person_type, person_id and seq within one policy year.
		return new SelectRein_NNNNN_NNGlife().selectByPerson_type(polno, polyear, person_type, person_id, seq );
	}

	/**
	 * select the healthcheck
	 * @param polno polno
	 * @param person_id person_id
	 * @return XTempList dataNeeded
	 */
	public XTempList selectHealthcheckByPersonid(String polno, String person_id) throws Exception {
		// Returns the healthcheck rows for one person on one policy.
		return new SelectHealthcheckGlife().selectByPersonid(polno, person_id);
	}

	/**
	 * select the Unwconclude  by primarykey : hcno
	 * @param hcno healthcheck no
	 * @return Unwconclude bean
	 */
	public XTempList selectUnwconcludeByHcno(String hcno) throws Exception {
		// hcno alone is the key, so no polno is needed here.
		return new SelectUnwconcludeGlife().selectByHcno(hcno);
	}

	/**
	 * select the Claim  by primarykey : recvno
	 * @param recvno claim no
	 * @return claim bean
	 */
	public XTempList selectClaimByRecvno(String recvno) throws Exception {
		// recvno alone is the key.
		return new SelectClaimGlife().selectByRecvno(recvno);
	}

	/**
	 * select the Claim record between recvno
	 * @param sRecvno start recvno
	 * @param eRecvno end recvno
	 * @return claim bean
	 */
	public XTempList selectClaimBetweenRecvno(String sRecvno, String eRecvno) throws Exception {
		// Range lookup between the two recvno values; bound handling is left to the select class.
		return new SelectClaimGlife().selectBetweenRecvno(sRecvno, eRecvno);
	}

	/**
	 * select the Claimrcv records by polno
	 * @param polno polno
	 * @return the Claimrcv list
	 */
	public XTempList selectClaimrcvByPolno(String polno) throws Exception {
		// May return several claim receipts for one policy.
		return new SelectClaimrcvGlife().selectByPolno(polno);
	}


    /**
	 * select the Claimrcv row which fit the primary key
	 * @param recvno recvno
	 * @return the Claimrcv row
     */
	public XTempList selectClaimrcvByRecvno(String recvno) throws Exception {
		// Primary-key lookup, expected to give at most one row.
		return new SelectClaimrcvGlife().selectByRecvno(recvno);
	}

    /**
	 * select the citizenid list which fit the primary key
	 * @param polno polno
	 * @param person_id person_id
	 * @param seq seq
	 * @return the citizenid list
	 */
   public XTempList selectCitizenidByPersonType(String polno, 
                                                 String person_id, 
                                                 String seq) throws Exception {
	   // Only polno, person_id and seq are used; there is no person_type argument despite the
	   // name.
	   return  new SelectCitizenidGlife().selectByPerson_type(polno, 
                     person_id, 
                                                                      seq);
   }

    /**
	 * select the reins_person_trans list which fit the primary key
	 * @param polno polno
	 * @param polyear polyear
	 * @param endorsno endorse no
	 * @param reins_ptype person type
	 * @param reinsuerid reins id
	 * @param rein_benefit reins_benefit
	 * @return the reins_person_tran list
	 */
   public XTempList selectReins_person_transByBenefit_type(String polno, 
                                                           String polyear, 
                                                           String endorsno, 
   		String reins_ptype, 
    String reinsuerid, 
	String rein_benefit)
      throws Exception {

	  // The six keys are forwarded in the same order they are declared.
	  return  new SelectReins_person_transGlife().selectByBenefit_type(
                polno, 
                polyear, 
                endorsno, 
				reins_ptype, 
				reinsuerid, 
				rein_benefit);
   }


    /**
	 * select all Reins_endorse rows
	 * @return the Reins_endorse rows
     */

	public XTempList selectReins_endorseAll()  throws Exception {
		// Unfiltered select over all Reins_endorse rows.
		return  new SelectReins_endorseGlife().selectAll();
	}

     /**
	 * select Reins_endorse rows which fit the primary key
	 * @param endorsno the endorse no
	 * @return the Reins_endorse row
     */

   public XTempList selectReins_endorseByEndorsno(String endorsno)
	   throws Exception {
	   // endorsno is the whole key.
	   return  new SelectReins_endorseGlife().selectByEndorsno(endorsno);
   }


    /**
     * Update insured object, keyed by polno and polyear of the old insured
     *
     * @param user the user info
     * @param oldInsured the insured before update
     * @param newInsured the insured after update
     */
    public void updateInsured(UserInfo user, InsuredBean oldInsured, InsuredBean newInsured)
        throws Exception {
        // Rows are located by the old bean's polno and polyear, so an update that changes either
        // key still finds the stored row.
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("polno", oldInsured.getPolno());
        pk.addKey("polyear", oldInsured.getPolyear());

        // A new DAO bound to this user is built for every update; both the old and new beans go to
        // it along with the key.
        new InsuredDAO(user).update(oldInsured, newInsured, pk);
    }
}
