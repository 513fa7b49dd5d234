/*
 * Reads, inserts, updates, deletes and moves mortgage records: certificates, details, riders,
 * co-creditors, application rows, name rows, linkers, branches, policies and rate tables. Each
 * DAO-backed method builds a PrimaryKey from named fields, creates a new DAO for the given
 * UserInfo, and calls equal, insert, update or delete on it. The class has no fields, so calls
 * share no state and can come in any order. Update methods take their key from the old bean, so
 * the row is found by its current key values. The select methods take no UserInfo and return
 * XTempList results from the Select*Mortgage helpers, and moveAppFrom7777 combines one such select
 * with row-by-row insert and delete across two AppYYYYMMDAO tables.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.mortgage.AppYYYYMMBean;
import layout.bean.mortgage.AppYYYYMMRecord;
import layout.bean.mortgage.AppdetailBean;
import layout.bean.mortgage.AppdetailRecord;
import layout.bean.mortgage.ApprecnameBean;
import layout.bean.mortgage.AppriderBean;
import layout.bean.mortgage.CertBean;
import layout.bean.mortgage.CertRecord;
import layout.bean.mortgage.CertlinkerBean;
import layout.bean.mortgage.CertlinkerRecord;
import layout.bean.mortgage.CertmappingBean;
import layout.bean.mortgage.CertriderBean;
import layout.bean.mortgage.ClamountriskBean;
import layout.bean.mortgage.CocreditorBean;
import layout.bean.mortgage.DetcertBean;
import layout.bean.mortgage.MortbranchBean;
import layout.bean.mortgage.MortpolicyBean;
import layout.bean.mortgage.PayingBean;
import layout.bean.mortgage.ReinrateBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.mortgage.AppYYYYMMDAO;
import rte.bl.dataaccess.mortgage.AppdetailDAO;
import rte.bl.dataaccess.mortgage.ApprecnameDAO;
import rte.bl.dataaccess.mortgage.AppriderDAO;
import rte.bl.dataaccess.mortgage.CertDAO;
import rte.bl.dataaccess.mortgage.CertlinkerDAO;
import rte.bl.dataaccess.mortgage.CertmappingDAO;
import rte.bl.dataaccess.mortgage.CertriderDAO;
import rte.bl.dataaccess.mortgage.ClamountriskDAO;
import rte.bl.dataaccess.mortgage.CocreditorDAO;
import rte.bl.dataaccess.mortgage.DetcertDAO;
import rte.bl.dataaccess.mortgage.MortbranchDAO;
import rte.bl.dataaccess.mortgage.MortpolicyDAO;
import rte.bl.dataaccess.mortgage.PayingDAO;
import rte.bl.dataaccess.mortgage.ReinrateDAO;
import rte.bl.underwrite.datarequest.external.SelectAppYYYYMMMortgage;
import rte.bl.underwrite.datarequest.external.SelectAppdetailMortgage;
import rte.bl.underwrite.datarequest.external.SelectApprecnameMortgage;
import rte.bl.underwrite.datarequest.external.SelectAppriderMortgage;
import rte.bl.underwrite.datarequest.external.SelectCertMortgage;
import rte.bl.underwrite.datarequest.external.SelectCertlinkerMortgage;
import rte.bl.underwrite.datarequest.external.SelectCertriderMortgage;
import rte.bl.underwrite.datarequest.external.SelectCocreditorMortgage;
import rte.bl.underwrite.datarequest.external.SelectMortpolicyMortgage;
import rte.bl.underwrite.datarequest.external.SelectPayingMortgage;
import rte.bl.underwrite.datarequest.external.SelectSumaverageMortgage;

import utility.cfile.XTempList;

public class MortgageData
{
    /**
     * Looks up one mapping row by the pair policyNo and certNo. The result of equal is cast to
     * CertmappingBean, and a null passes through the cast as null.
     */
    public CertmappingBean getCertmappingByCertNo(UserInfo user, String policyNo, String certNo) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("certNo", certNo);
        
        DAOInterface mapDAO = new CertmappingDAO(user);
        
        return (CertmappingBean) mapDAO.equal(key);
    }
    
    /**
     * Uses the same two-field policyNo and certNo key as getCertmappingByCertNo, but reads through
     * CertDAO.
     */
    public CertBean getCertByCertNo(UserInfo user, String policyNo, String certNo) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("certNo", certNo);
        
        DAOInterface certDAO = new CertDAO(user);
        
        return (CertBean) certDAO.equal(key);
    }
    
    /**
     * The key comes from oldbean, not newbean. The row is therefore found by its current policyNo
     * and certNo, even if newbean carries other values. Both beans go to the DAO along with the
     * key.
     */
    public void updateCert(UserInfo user, CertBean oldbean, CertBean newbean) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", oldbean.getPolicyNo());
        key.addKey("certNo", oldbean.getCertNo());
        
        new CertDAO(user).update(oldbean, newbean, key);
    }
    
    /**
     * Deletes by the same policyNo and certNo key that getCertByCertNo reads with.
     */
    public void deleteCert(UserInfo user, String policyNo, String certNo) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("certNo", certNo);
        
        new CertDAO(user).delete(key);
    }
    
    /**
     * Detcert rows use the same two key fields, policyNo and certNo, as cert rows.
     */
    public DetcertBean getDetcertByCertNo(UserInfo user, String policyNo, String certNo) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("certNo", certNo);
        
        DetcertDAO detDAO = new DetcertDAO(user);
        
        return (DetcertBean) detDAO.equal(key);
    }
    
    /**
     * As in updateCert, the key is built from oldbean, so newbean's key fields do not decide which
     * row is updated.
     */
    public void updateDetcert(UserInfo user, DetcertBean oldbean, DetcertBean newbean) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", oldbean.getPolicyNo());
        key.addKey("certNo", oldbean.getCertNo());
        
        new DetcertDAO(user).update(oldbean, newbean, key);
    }
    
    public void deleteDetcert(UserInfo user, String policyNo, String certNo) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("certNo", certNo);

        new DetcertDAO(user).delete(key);
    }
    
    /**
     * riderType extends the certificate key, so each rider row under one policyNo and certNo is
     * picked out by its riderType.
     */
    public CertriderBean getCertriderByRiderType(UserInfo user, String policyNo, String certNo, String riderType) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("certNo", certNo);
        key.addKey("riderType", riderType);
        
        DAOInterface certRiderDAO = new CertriderDAO(user);
        
        CertriderBean bean = (CertriderBean)certRiderDAO.equal(key);
        
        return bean;
    }
    
    /**
     * Builds the key from oldBean's three fields, in the same order getCertriderByRiderType uses.
     */
    public void updateCertrider(UserInfo user, CertriderBean oldBean, CertriderBean newBean) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", oldBean.getPolicyNo());
        key.addKey("certNo", oldBean.getCertNo());
        key.addKey("riderType", oldBean.getRiderType());
        
        DAOInterface certRiderDAO = new CertriderDAO(user);
        
        certRiderDAO.update(oldBean, newBean, key);
    }
    
    /**
     * Same lookup as getCertByCertNo, but returns a Record made by CertRecord.getRecord. When
     * equal returns null, null is returned and the converter is never called.
     */
    public Record getCertRecordByCertNo(UserInfo user, String policyNo, String certNo) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("certNo", certNo);
        
        DAOInterface certDAO = new CertDAO(user);
        
        CertBean bean = (CertBean) certDAO.equal(key);
        
        return (bean == null? null: CertRecord.getRecord(bean));
    }
    
    /**
     * Builds a four-field key, policyNo, appNo, idNo and seq, and passes it to
     * CocreditorDAO.delete. insertCocreditor takes a whole bean instead.
     */
    public void deleteCocreditor(UserInfo user, String policyNo, String appNo, String idNo, String seq) throws Exception
    {
        DAOInterface dao = new CocreditorDAO(user);
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("appNo", appNo);
        key.addKey("idNo", idNo);
        key.addKey("seq", seq);
        dao.delete(key);
    }

    public void insertCocreditor(UserInfo user, CocreditorBean bean) throws Exception
    {
        DAOInterface dao = new CocreditorDAO(user);
        dao.insert(bean);
    }
    
    /**
     * The DAO is bound to the yyyymm given, so the same policyNo and appNo can be read from
     * different AppYYYYMM tables. This lookup uses the default key with two fields, unlike
     * getAppYYYYMMByIdNo.
     */
    public AppYYYYMMBean getAppYYYYMMByAppNo(UserInfo user, String yyyymm, String policyNo, String appNo) throws Exception
    {
        AppYYYYMMDAO appDAO = new AppYYYYMMDAO(user, yyyymm);
        
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("policyNo", policyNo);
        pk.addKey("appNo", appNo);
        
        return (AppYYYYMMBean) appDAO.equal(pk);
    }
    
    /**
     * Finds the row by policyNo, appNo and idNo from oldBean under key number 5. That is the same
     * key getAppYYYYMMByIdNo reads with and moveAppFrom7777 deletes with. yyyymm picks the table.
     */
    public void updateAppYYYMM(UserInfo user, String yyyymm, AppYYYYMMBean oldBean, AppYYYYMMBean newBean) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", oldBean.getPolicyNo());
        key.addKey("appNo", oldBean.getAppNo());
        key.addKey("idNo", oldBean.getIdNo());
        key.setKeyNumber(5);
        
        DAOInterface dao = new AppYYYYMMDAO(user, yyyymm);
        
        dao.update(oldBean, newBean, key);
    }
    
    /**
     * Inserts into the table chosen by yyyymm. Another yyyymm value writes to a different table.
     */
    public void insertAppYYYYMM(UserInfo user, String yyyymm, AppYYYYMMBean bean) throws Exception
    {
        DAOInterface dao = new AppYYYYMMDAO(user, yyyymm);
        
        dao.insert(bean);
    }
    
    /**
     * Rider rows are keyed by month as well as policyNo, appNo, idNo and riderType. All five
     * values go into the delete key.
     */
    public void deleteApprider(UserInfo user, String month, String policyNo, String appNo, String idNo, String riderType) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("month", month);
        key.addKey("policyNo", policyNo);
        key.addKey("appNo", appNo);
        key.addKey("idNo", idNo);
        key.addKey("riderType", riderType);
        
        DAOInterface dao = new AppriderDAO(user);
        
        dao.delete(key);
    }
    
    public void insertApprider(UserInfo user, AppriderBean bean) throws Exception
    {
        DAOInterface dao = new AppriderDAO(user);
        
        dao.insert(bean);
    }
    
    /**
     * The key ends in sequence, so rows under one month, policyNo, appNo and idNo are told apart
     * by it.
     */
    public ApprecnameBean getApprecnameBySequence(UserInfo user, String month, String policyNo, String appNo, String idNo, String sequence) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("month", month);
        key.addKey("policyNo", policyNo);
        key.addKey("appNo", appNo);
        key.addKey("idNo", idNo);
        key.addKey("sequence", sequence);
        
        return (ApprecnameBean) (new ApprecnameDAO(user)).equal(key);
    }
    
    public void insertApprecname(UserInfo user, ApprecnameBean bean) throws Exception
    {
        (new ApprecnameDAO(user)).insert(bean);
    }
    
    /**
     * Takes the five key fields from oldBean, in the same order as getApprecnameBySequence and
     * deleteApprecname.
     */
    public void updateApprecname(UserInfo user, ApprecnameBean oldBean, ApprecnameBean newBean) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("month", oldBean.getMonth());
        key.addKey("policyNo", oldBean.getPolicyNo());
        key.addKey("appNo", oldBean.getAppNo());
        key.addKey("idNo", oldBean.getIdNo());
        key.addKey("sequence", oldBean.getSequence());
        
        (new ApprecnameDAO(user)).update(oldBean, newBean, key);
    }
    
    public void deleteApprecname(UserInfo user, String month, String policyNo, String appNo, String idNo, String sequence) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("month", month);
        key.addKey("policyNo", policyNo);
        key.addKey("appNo", appNo);
        key.addKey("idNo", idNo);
        key.addKey("sequence", sequence);
        
        DAOInterface dao = new ApprecnameDAO(user);
        
        dao.delete(key);
    }
    
    /**
     * Adds idNo to the key of getAppYYYYMMByAppNo and switches to key number 5. updateAppYYYMM and
     * moveAppFrom7777 use that same key with the same three fields.
     */
    public AppYYYYMMBean getAppYYYYMMByIdNo(UserInfo user, String yyyymm, String policyNo, String appNo, String idNo) throws Exception
    {
        AppYYYYMMDAO appDAO = new AppYYYYMMDAO(user, yyyymm);
        
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("policyNo", policyNo);
        pk.addKey("appNo", appNo);
        pk.addKey("idNo", idNo);
        pk.setKeyNumber(5);
        
        return (AppYYYYMMBean) appDAO.equal(pk);
    }
    
    /**
     * This overload has no month parameter and uses policyNo, appNo and idNo under key number 1.
     * The overload below puts month first and keeps the default key.
     */
    public AppdetailBean getAppdetailByIdNo(UserInfo user, String policyNo, String appNo, String idNo) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("appNo", appNo);
        key.addKey("idNo", idNo);
        key.setKeyNumber(1);
        
        AppdetailDAO certDAO = new AppdetailDAO(user);
        
        return (AppdetailBean) certDAO.equal(key);
    }
    
    public AppdetailBean getAppdetailByIdNo(UserInfo user, String month, String policyNo, String appNo, String idNo) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("month", month);
        key.addKey("policyNo", policyNo);
        key.addKey("appNo", appNo);
        key.addKey("idNo", idNo);

        AppdetailDAO certDAO = new AppdetailDAO(user);
        
        return (AppdetailBean) certDAO.equal(key);
    }
    
    /**
     * Uses the same four-field key as the month overload of getAppdetailByIdNo. A null bean gives
     * null; otherwise AppdetailRecord.getRecord converts the bean.
     */
    public Record getAppdetailRecordByIdNo(UserInfo user, String month, String policyNo, String appNo, String idNo) throws Exception
    {
        AppdetailDAO appdetailDAO = new AppdetailDAO(user);
        
        PrimaryKey key = new PrimaryKey();
        key.addKey("month", month);
        key.addKey("policyNo", policyNo);
        key.addKey("appNo", appNo);
        key.addKey("idNo", idNo);
        
        AppdetailBean bean = (AppdetailBean) appdetailDAO.equal(key);
        
        return (bean == null? null: AppdetailRecord.getRecord(bean));
    }
    
    /**
     * oldbBean supplies all four key fields, including month, so the row is found by the old month
     * even if newBean differs.
     */
    public void updateAppdetail(UserInfo user, AppdetailBean oldbBean, AppdetailBean newBean) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("month", oldbBean.getMonth());
        key.addKey("policyNo", oldbBean.getPolicyNo());
        key.addKey("appNo", oldbBean.getAppNo());
        key.addKey("idNo", oldbBean.getIdNo());
        
        DAOInterface dao = new AppdetailDAO(user);
        
        dao.update(oldbBean, newBean, key);
    }
    
    public void insertAppdetail(UserInfo user, AppdetailBean bean) throws Exception
    {
        DAOInterface dao = new AppdetailDAO(user);
        
        dao.insert(bean);
    }
    
    /**
     * Paying rows can only be inserted here. Reads go through selectPayingByCertNo.
     */
    public void insertPaying(UserInfo user, PayingBean bean) throws Exception
    {
        PayingDAO dao = new PayingDAO(user);
        
        dao.insert(bean);
    }
    
    public void insertCertlinker(UserInfo user, CertlinkerBean bean) throws Exception
    {
        new CertlinkerDAO(user).insert(bean);
    }
    
    /**
     * Finds a linker by policyNoHP and certNoHP with the default key. Searching by the CP fields
     * needs key number 1, as in the next method.
     */
    public CertlinkerBean getCertlinkerByCertNoHP(UserInfo user, String policyNo, String certNo) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNoHP", policyNo);
        key.addKey("certNoHP", certNo);
        
        CertlinkerDAO linkerDAO = new CertlinkerDAO(user);
        
        return (CertlinkerBean) linkerDAO.equal(key);
    }
    
    /**
     * The parameters are named policyNo and certNo but fill the policyNoCP and certNoCP fields,
     * read under key number 1.
     */
    public CertlinkerBean getCertlinkerByCertNoCP(UserInfo user, String policyNo, String certNo) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNoCP", policyNo);
        key.addKey("certNoCP", certNo);
        key.setKeyNumber(1);
        CertlinkerDAO linkerDAO = new CertlinkerDAO(user);
        return (CertlinkerBean) linkerDAO.equal(key);
    }
    
    /**
     * Record form of getCertlinkerByCertNoHP. A null from equal is returned as null instead of
     * being converted by CertlinkerRecord.getRecord.
     */
    public Record getCertlinkerRecordByCertNoHP(UserInfo user, String policyNoHP, String certNoHP) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNoHP", policyNoHP);
        key.addKey("certNoHP", certNoHP);
        
        DAOInterface dao = new CertlinkerDAO(user);
        
        CertlinkerBean bean = (CertlinkerBean) dao.equal(key);
        
        return (bean == null? null: CertlinkerRecord.getRecord(bean));
    }
    
    /**
     * Single-field key on code. updateMortbranch finds its row the same way.
     */
    public MortbranchBean getMortbranchByCode(UserInfo user, String code) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("code", code);
        
        MortbranchDAO morDAO = new MortbranchDAO(user);
        
        return (MortbranchBean)morDAO.equal(key);
    }
    
    /**
     * The row is found by oldbean's code, so newbean's code does not choose the row.
     */
    public void updateMortbranch(UserInfo user, MortbranchBean oldbean, MortbranchBean newbean) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("code", oldbean.getCode());
        
        new MortbranchDAO(user).update(oldbean, newbean, key);
    }
    
    public void insertMortbranch(UserInfo user, MortbranchBean bean) throws Exception
    {
        DAOInterface dao = new MortbranchDAO(user);
        dao.insert(bean);
    }
    public void moveAppFrom7777(UserInfo user, String yyyymm, String policyNo, String appNo) throws Exception{
    	// copies the application rows from table 777777 into yyyymm, deleting each source row
    	String from = "777777";
    	String to   = yyyymm;
    	
    	// One DAO per table: rows are read through the select helper from the source, inserted
    	// through daoTo and deleted through daoFrom.
    	DAOInterface daoFrom = new  AppYYYYMMDAO(user, from);
        DAOInterface daoTo = new  AppYYYYMMDAO(user, to);
        // The select uses the method's policyNo and appNo against the source table, and every row
        // it returns goes through the loop.
        XTempList appTmp = (new  SelectAppYYYYMMMortgage()).selectByAppNo(from,policyNo,appNo);
        // When first gives false, the loop body never runs and neither table changes.
        boolean b=appTmp.first();
        while(b){
        	// A Record built from a new empty bean is passed to getRecord, and the returned record
        	// is turned back into a bean for the insert.
        	Record appRec = appTmp.getRecord(AppYYYYMMRecord.getRecord(AppYYYYMMBean.newInstance()));
        	// The insert comes before the delete. If the insert throws, the delete for this row is
        	// never reached and later rows are not visited.
        	daoTo.insert(AppYYYYMMRecord.getAppYYYYMMBean(appRec));
        	// The delete key uses policyNo, appNo and idNo through key number 5, taken from the
        	// row just copied, not from the method arguments.
        	PrimaryKey k = new PrimaryKey();
            k.addKey("policyNo", appRec.get("policyNo"));
            k.addKey("appNo", appRec.get("appNo"));
            k.addKey("idNo", appRec.get("idNo"));
            k.setKeyNumber(5);
            daoFrom.delete(k);
        	// Moves on only after the delete. The loop ends when next gives false.
        	b=appTmp.next();
    	}    	
    }
    
    
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	// Select Function //
	/////////////////////
    
    public XTempList selectCertByNameID(String nameID) throws Exception
    {
    	// The select methods from here down, except getMortpolicyByPolicyNo, getReinrateByType and
    	// getClamountriskByPolicyNo, take no UserInfo. Each one creates a new helper and returns
    	// its XTempList unchanged.
    	return (new SelectCertMortgage()).selectByNameID(nameID);
    }
    
    public XTempList selectCertByAppNo(String policyNo, String appNo) throws Exception
    {
    	return (new SelectCertMortgage()).selectByAppNo(policyNo, appNo);
    }

    public XTempList selectCertByPolicyNo(String policyNo) throws Exception
    {
    	return (new SelectCertMortgage()).selectByPolicyNo(policyNo);
    }
    
    
    public XTempList selectCertriderByCertNo(String policyNo, String certNo) throws Exception
    {
    	// The helper's result is returned as is, with no check or conversion.
    	SelectCertriderMortgage sel = new SelectCertriderMortgage();
    	XTempList out =sel.selectByCertNo(policyNo, certNo);
    	return out;    	 
    }

    public XTempList selectCocreditorByAppNo(String policyNo, String appNo) throws Exception
    {
        return (new SelectCocreditorMortgage()).selectByAppNo(policyNo, appNo);
    }

    /**
     * Narrows the co-creditor select to policyNo, appNo and idNo. The overload below passes only
     * idNo.
     */
    public XTempList selectCocreditorByIdNo(String policyNo,String appNo,String idNo) throws Exception
    {
        return (new SelectCocreditorMortgage()).selectByIdNo(policyNo,appNo,idNo);
    }
    
    /**
     * Passes idNo alone, without policyNo or appNo.
     */
    public XTempList selectCocreditorByIdNo(String idNo) throws Exception
    {
        return (new SelectCocreditorMortgage()).selectByIdNo(idNo);
    }
    
    public XTempList selectAppriderByIdNo(String policyNo, String appNo, String idNo)throws Exception
    {
        return (new SelectAppriderMortgage()).selectByIdNo(policyNo, appNo, idNo);
        
    }
    
    /**
     * Two-argument form without month. The overload below passes month as well.
     */
    public XTempList selectAppriderByAppNo(String policyNo, String appNo)throws Exception
    {
        return (new SelectAppriderMortgage()).selectByAppNo(policyNo, appNo);
        
    }
    
    /**
     * Adds month to the apprider select, matching the month field in the apprider key.
     */
    public XTempList selectAppriderByAppNo(String month, String policyNo, String appNo)throws Exception
    {
        return (new SelectAppriderMortgage()).selectByAppNo(month, policyNo, appNo);
        
    }
    
    /**
     * Selects name rows for one idNo. selectApprecnameByAppNo drops idNo.
     */
    public XTempList selectApprecnameByIdNo(String policyNo, String appNo, String idNo)throws Exception
    {
        return (new SelectApprecnameMortgage()).selectByIdNo(policyNo, appNo, idNo);
        
    }
    
    public XTempList selectApprecnameByAppNo(String policyNo, String appNo)throws Exception
    {
        return (new SelectApprecnameMortgage()).selectByAppNo(policyNo, appNo);
        
    }
    
    public XTempList selectAppYYYYMMByAppNo(String yyyymm, String policyNo, String appNo) throws Exception
    {
        // Reads the table chosen by yyyymm, the same select moveAppFrom7777 runs against the
        // source table.
        return (new SelectAppYYYYMMMortgage()).selectByAppNo(yyyymm, policyNo, appNo);
    }
	public XTempList selectAppYYYYMMByFirstName(String yyyymm, String firstName) throws Exception {
		return (new SelectAppYYYYMMMortgage()).selectByFirstName(yyyymm, firstName);
	}
    
    /**
     * Searches one yyyymm table by idNo alone.
     */
    public XTempList selectAppYYYYMMByIdNo(String yyyymm, String idNo) throws Exception    {
        return (new SelectAppYYYYMMMortgage()).selectByIdNo(yyyymm ,idNo);
    }
    
    /**
     * Despite its name, this passes appNo as well as policyNo to selectByPolicyNo.
     */
    public XTempList selectAppdetailByPolicyNo(String policyNo, String appNo) throws Exception
    {
        return (new SelectAppdetailMortgage()).selectByPolicyNo(policyNo, appNo);
    }
    
    public XTempList selectAppdetailByAppNo(String month, String policyNo, String appNo) throws Exception
    {
        return (new SelectAppdetailMortgage()).selectByAppNo(month, policyNo, appNo);
    }
	/**
	 * Passes the same three fields that getAppdetailByIdNo reads under key number 1.
	 */
	public XTempList selectAppdetailByKey1(String policyNo, String appNo, String idNo) throws Exception {
		return (new SelectAppdetailMortgage()).selectByKey1(policyNo, appNo, idNo);
	}
    
    public XTempList selectAppdetailByLoanAcc1(String loanAcc1) throws Exception
    {
        return (new SelectAppdetailMortgage()).selectByLoanAcc1(loanAcc1);
    }
    
    public XTempList selectPayingByCertNo(String policyNo, String certNo) throws Exception
    {
        // The only read path for paying rows in this class. insertPaying writes them.
        return (new SelectPayingMortgage()).selectByCertNo(policyNo, certNo);
    }

	/**
	 * Single-field key on policyNo. A null from equal is returned as null.
	 */
	public MortpolicyBean getMortpolicyByPolicyNo(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		
        return (MortpolicyBean) (new MortpolicyDAO(user)).equal(key);
	}

	public XTempList selectMortpolicyAll() throws Exception {
		// Takes no arguments and returns the helper's full selectAll result.
		return (new SelectMortpolicyMortgage()).selectAll();
	}
    
    /**
     * List form of getCertlinkerByCertNoHP, using the same policyNoHP and certNoHP fields.
     */
    public XTempList selectCertlinkerByCertNoHP(String policyNoHP, String certNoHP) throws Exception
    {
        return (new SelectCertlinkerMortgage()).selectByCertNoHP(policyNoHP, certNoHP);
    }
	
    /**
     * type, age and sex are all passed as strings in the key. A null from equal is returned
     * unchanged.
     */
    public ReinrateBean getReinrateByType(UserInfo user, String type, String age, String sex) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        
        key.addKey("type", type);
        key.addKey("age", age);
        key.addKey("sex", sex);
        
        ReinrateDAO dao = new ReinrateDAO(user);
        ReinrateBean bean = (ReinrateBean) dao.equal(key);
        
        return bean;
    }
    
    /**
     * Five string key values, policyNo, term, sex, age and year, in that order. The bean from
     * equal is returned without a null check.
     */
    public ClamountriskBean getClamountriskByPolicyNo(UserInfo user, String policyNo, String term, String sex, String age, String year) throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        
        key.addKey("policyNo", policyNo);
        key.addKey("term", term);
        key.addKey("sex", sex);
        key.addKey("age", age);
        key.addKey("year", year);
        
        ClamountriskDAO dao = new ClamountriskDAO(user);
        ClamountriskBean bean = (ClamountriskBean)dao.equal(key);
        
        return bean;
    }
    
    public XTempList selectSumaverageByType(String type) throws Exception
    {
        // Passes type straight to SelectSumaverageMortgage.selectByType.
        return (new SelectSumaverageMortgage()).selectByType(type);
    }
    
    /**
     * Runs the same SelectSumaverageMortgage.selectByType call as selectSumaverageByType, so both
     * give the same result for a given type.
     */
    public XTempList selectClaimrateByType(String type) throws Exception
    {
        return (new SelectSumaverageMortgage()).selectByType(type);
    }
}
