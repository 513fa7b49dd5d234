/*
 * Gives the underwriting layer one place to read and change sales-structure, licence, person and
 * salesco data, by handing each call on to a DAO or to a Select helper. Single-row reads build a
 * PrimaryKey, sometimes with a key number, call the DAO's equal, and return the bean or turn a
 * non-null bean into a generic Record. List reads pass their arguments unchanged to a new Select
 * helper and return its XTempList; they take no UserInfo. Writes pass a bean to insert, build the
 * key from the old bean for update, or take plain key strings for delete. Monthly DAOs get the
 * period string in their constructor, never in the key.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.license.LicenseBean;
import layout.bean.license.LicenseRecord;
import layout.bean.license.LicenseulBean;
import layout.bean.license.LicenseulRecord;
import layout.bean.sales.AddressBean;
import layout.bean.sales.NameBean;
import layout.bean.sales.NameRecord;
import layout.bean.sales.OldnameBean;
import layout.bean.sales.OldnameRecord;
import layout.bean.sales.OldpersonBean;
import layout.bean.sales.OldpersonRecord;
import layout.bean.sales.PersonBean;
import layout.bean.sales.PersonRecord;
import layout.bean.sales.StrYYMMBean;
import layout.bean.sales.StrYYMMRecord;
import layout.bean.sales.StructBean;
import layout.bean.sales.StructRecord;
import layout.bean.salesco.BegroupcaseBean;
import layout.bean.salesco.IncentivetargetYYYYMMBean;
import layout.bean.salesco.ScbranchBean;
import layout.bean.salesco.ScbranchRecord;
import layout.bean.salesco.ScbranchTBean;
import layout.bean.salesco.ScbranchTRecord;
import layout.bean.salesco.ScbranchwdsBean;
import layout.bean.salesco.ScdsaBean;
import layout.bean.salesco.ScdsaRecord;
import layout.bean.salesco.ScpersonBean;
import layout.bean.salesco.ScpersonRecord;
import layout.bean.salesco.ScpersonTBean;
import layout.bean.salesco.ScpersonTRecord;
import layout.bean.salesco.ScsmeBean;
import layout.bean.salesco.ScsmewdsBean;
import layout.bean.salesco.ScstructBean;
import layout.bean.salesco.ScstructRecord;
import layout.bean.salesco.ScstructTBean;
import layout.bean.salesco.ScstructTRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.license.LicenseDAO;
import rte.bl.dataaccess.license.LicenseulDAO;
import rte.bl.dataaccess.sales.AddressDAO;
import rte.bl.dataaccess.sales.NameDAO;
import rte.bl.dataaccess.sales.OldnameDAO;
import rte.bl.dataaccess.sales.OldpersonDAO;
import rte.bl.dataaccess.sales.PersonDAO;
import rte.bl.dataaccess.sales.StrYYMMDAO;
import rte.bl.dataaccess.sales.StructDAO;
import rte.bl.dataaccess.salesco.BegroupcaseDAO;
import rte.bl.dataaccess.salesco.IncentivetargetYYYYMMDAO;
import rte.bl.dataaccess.salesco.ScbranchDAO;
import rte.bl.dataaccess.salesco.ScbranchTDAO;
import rte.bl.dataaccess.salesco.ScbranchwdsDAO;
import rte.bl.dataaccess.salesco.ScdsaDAO;
import rte.bl.dataaccess.salesco.ScdsaYYMMDAO;
import rte.bl.dataaccess.salesco.ScpersonDAO;
import rte.bl.dataaccess.salesco.ScpersonTDAO;
import rte.bl.dataaccess.salesco.ScsmeDAO;
import rte.bl.dataaccess.salesco.ScsmewdsDAO;
import rte.bl.dataaccess.salesco.ScstructDAO;
import rte.bl.dataaccess.salesco.ScstructTDAO;
import rte.bl.underwrite.datarequest.external.SelectBegroupcaseSalesco;
import rte.bl.underwrite.datarequest.external.SelectBlacklistSales;
import rte.bl.underwrite.datarequest.external.SelectFamilySales;
import rte.bl.underwrite.datarequest.external.SelectHistoryLicense;
import rte.bl.underwrite.datarequest.external.SelectIncentivetargetYYYYMMSalesco;
import rte.bl.underwrite.datarequest.external.SelectLicenseLicense;
import rte.bl.underwrite.datarequest.external.SelectNameSales;
import rte.bl.underwrite.datarequest.external.SelectOicprovinceLicense;
import rte.bl.underwrite.datarequest.external.SelectOldnameSales;
import rte.bl.underwrite.datarequest.external.SelectOldpersonSales;
import rte.bl.underwrite.datarequest.external.SelectPersonSales;
import rte.bl.underwrite.datarequest.external.SelectScbranchSalesco;
import rte.bl.underwrite.datarequest.external.SelectScbranchtSalesco;
import rte.bl.underwrite.datarequest.external.SelectScbranchwdsSalesco;
import rte.bl.underwrite.datarequest.external.SelectScdsaSalesco;
import rte.bl.underwrite.datarequest.external.SelectScpersonSalesco;
import rte.bl.underwrite.datarequest.external.SelectScsmeSalesco;
import rte.bl.underwrite.datarequest.external.SelectScsmewdsSalesco;
import rte.bl.underwrite.datarequest.external.SelectScstructSalesco;
import rte.bl.underwrite.datarequest.external.SelectScstructtSalesco;
import rte.bl.underwrite.datarequest.external.SelectStrYYMMSales;
import rte.bl.underwrite.datarequest.external.SelectStructSales;
import rte.bl.underwrite.datarequest.external.SelectTelephoneSales;
import rte.bl.underwrite.datarequest.external.SelectTrainLicense;
import rte.bl.underwrite.datarequest.external.SelectTraineeTrainee;

import utility.cfile.XTempList;

/**
 * Holds no fields, so each method stands alone: every call builds its own PrimaryKey and a new DAO
 * or helper, and this class keeps nothing between calls, so callers can use the methods in any
 * order.
 */
public class SalesStructureData {

    //vvvvvvvvvvvvvvvvvvvvv PersonBean, PersonDAO vvvvvvvvvvvvvvvvvvvvv
    public PersonBean getPersonBySalesID(UserInfo user, String salesID) throws Exception{
        // Builds a one-field key on salesID and lets PersonDAO.equal fetch the row, then casts it
        // to PersonBean. No key number is set, unlike the citizenID and personID lookups below, so
        // the DAO's default key is used.
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("salesID", salesID);
        PersonDAO person = new PersonDAO(user);
        return (PersonBean)person.equal(pk);
    }

    /**
     * Same one-field pattern against NameDAO, keyed by nameID; the bean is returned as is, without
     * conversion to a Record.
     */
    public NameBean getNameByNameID(UserInfo user, String nameID) throws Exception{
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("nameID", nameID);
        NameDAO name = new NameDAO(user);
        return (NameBean)name.equal(pk);
    }

    /**
     * Unlike the DAO lookups, this needs no UserInfo: the branch code and deposit number pair goes
     * unchanged to the helper, and the matching rows come back as an XTempList.
     */
    public XTempList selectPersonByDepositNo(String branchCode,String depositNo) throws Exception {
        SelectPersonSales sel = new SelectPersonSales();
        return sel.selectByBranchCodeDepositNo(branchCode, depositNo);
    }


    /**
     * A new SelectPersonSales is built for each call, as in every list query here, so no helper
     * state carries from one search to the next.
     */
    public XTempList selectPersonByCitizenID(String citizenID) throws Exception {
        SelectPersonSales sel = new SelectPersonSales();
        return sel.selectBycitizenID(citizenID);
    }

    /**
     * List counterpart of getPersonByPersonID: it returns every row the helper matches instead of
     * a single bean.
     */
    public XTempList selectPersonByPersonID(String personID) throws Exception {
        SelectPersonSales sel = new SelectPersonSales();
        return sel.selectByPersonID(personID);
    }

    /**
     * Returns the row as a generic Record rather than a bean. PersonRecord.getRecord does the
     * conversion, and the null test returns null when equal yields no bean, so getRecord is never
     * called with null here.
     */
    public Record getPersonRecordBySalesID(UserInfo user, String salesID) throws Exception{
        PersonDAO personDAO = new PersonDAO(user);
        PrimaryKey key = new PrimaryKey();
        key.addKey("salesID", salesID);
        PersonBean bean = (PersonBean)personDAO.equal(key);
        return bean == null ? null : PersonRecord.getRecord(bean);
    }

    /**
     * Same flow as getPersonRecordBySalesID, but against the Oldperson table and its own Record
     * converter; both methods use the field name salesID in the key.
     */
    public Record getOldPersonRecordBySalesID(UserInfo user, String salesID) throws Exception{
        OldpersonDAO personDAO = new OldpersonDAO(user);
        PrimaryKey key = new PrimaryKey();
        key.addKey("salesID", salesID);
        OldpersonBean bean = (OldpersonBean)personDAO.equal(key);
        return bean == null ? null : OldpersonRecord.getRecord(bean);
    }

    /**
     * Looks up the Name bean by nameID and passes the result of equal straight to
     * NameRecord.getRecord in one expression.
     */
    public Record getNameRecordByNameID(UserInfo user, String nameID) throws Exception{
        NameDAO nameDAO = new NameDAO(user);
        PrimaryKey key = new PrimaryKey();
        key.addKey("nameID", nameID);
        return NameRecord.getRecord((NameBean)nameDAO.equal(key));
    }
    //^^^^^^^^^^^^^^^^^^^^^^^^^^ PersonBean, PersonDAO ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^

    public PersonBean getPersonByCitizenID(UserInfo user, String citizenID) throws Exception{
        // setKeyNumber(3) switches the lookup from the default key to key 3, which this code pairs
        // with citizenID. The field name and the key number go together, so a change to one needs
        // a matching change to the other.
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("citizenID", citizenID);
        pk.setKeyNumber(3);
        PersonDAO person = new PersonDAO(user);
        return (PersonBean)person.equal(pk);
    }

     /**
      * Key 1 is paired with personID. getPersonRecordByBranchCode uses key 2 with branchCode and
      * depositNo, so this class reaches PersonDAO through four key shapes: default, 1, 2 and 3.
      */
     public PersonBean getPersonByPersonID(UserInfo user, String personID) throws Exception{
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("personID", personID);
        pk.setKeyNumber(1);
        PersonDAO person = new PersonDAO(user);
        return (PersonBean)person.equal(pk);
    }

    /**
     * Same nameID key as getOldNameByNameID, with the bean turned into a Record by
     * OldnameRecord.getRecord in one expression.
     */
    public Record getOldNameRecordByNameID(UserInfo user, String nameID) throws Exception{
        OldnameDAO nameDAO = new OldnameDAO(user);
        PrimaryKey key = new PrimaryKey();
        key.addKey("nameID", nameID);
        return OldnameRecord.getRecord((OldnameBean)nameDAO.equal(key));
    }

    /**
     * Licence lookup by citizenID on the DAO's default key; getLicenseByLicenseNo uses key 1 of
     * the same DAO for the licence number.
     */
    public LicenseBean getLicenseByCitizenID(UserInfo user, String citizenID) throws Exception{
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("citizenID", citizenID);
        LicenseDAO license = new LicenseDAO(user);
        LicenseBean licenseBean = (LicenseBean)license.equal(pk);
        return licenseBean;
    }

    /**
     * Reuses getLicenseByCitizenID so the key shape lives in one place, then converts the bean
     * only when it is not null.
     */
    public Record getLicenseRecordByCitizenID(UserInfo user, String citizenID) throws Exception{
        LicenseBean bean = getLicenseByCitizenID(user, citizenID);
        return bean == null ? null : LicenseRecord.getRecord(bean);
    }

    /**
     * Key 1 selects the licenseNo key of LicenseDAO instead of the citizenID key that applies when
     * no number is set.
     */
    public LicenseBean getLicenseByLicenseNo(UserInfo user, String licenseNo) throws Exception{
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("licenseNo", licenseNo);
        pk.setKeyNumber(1);
        LicenseDAO license = new LicenseDAO(user);
        LicenseBean licenseBean = (LicenseBean)license.equal(pk);
        return licenseBean;
    }

    /**
     * Same citizenID lookup as the License one, but on LicenseulDAO, whose result is cast to
     * LicenseulBean.
     */
    public LicenseulBean getLicenseulByCitizenID(UserInfo user, String citizenID) throws Exception{
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("citizenID", citizenID);
        LicenseulDAO license = new LicenseulDAO(user);
        LicenseulBean licenseBean = (LicenseulBean)license.equal(pk);
        return licenseBean;
    }

    /**
     * Record wrapper over getLicenseulByCitizenID; a null bean becomes a null Record.
     */
    public Record getLicenseulRecordByCitizenID(UserInfo user, String citizenID) throws Exception{
        LicenseulBean bean = getLicenseulByCitizenID(user, citizenID);
        return bean == null ? null : LicenseulRecord.getRecord(bean);
    }

    /**
     * Both licence list queries build a new SelectLicenseLicense inline and differ only in which
     * helper method they call.
     */
    public XTempList selectLicenseByLicenseNo(String licenseNo) throws Exception{
        return new SelectLicenseLicense().selectByLicenseNo(licenseNo);
    }

    public XTempList selectLicenseByCitizenID(String citizenID) throws Exception{
        return new SelectLicenseLicense().selectByCitizenID(citizenID);
    }


    //STR YYMM
    public XTempList selectStrYYMMStartWithStrID(String yymm,String strid) throws Exception{
        // Both yymm and strid go to the helper unchanged; any choice of period happens inside
        // SelectStrYYMMSales.
        SelectStrYYMMSales sel = new SelectStrYYMMSales();
        XTempList out = sel.selectStartWithStrID(yymm, strid);
        return out;
    }

    //---------SCDSA-----------------------

    public Record getScdsaRecordByTeamCode(UserInfo user, String bankFlag, String teamCode) throws Exception{
        // Scdsa rows are keyed by bankFlag plus teamCode, added in that order here, in
        // getScdsaByTeamCode and in deleteScdsa. The DAO is held as a DAOInterface because only
        // equal is needed.
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("teamCode", teamCode);

        DAOInterface dao = new ScdsaDAO(user);
        ScdsaBean bean = (ScdsaBean)dao.equal(key);
        return bean == null ? null : ScdsaRecord.getRecord(bean);
    }

    /**
     * bankFlag is added first in every Sc-prefixed key in this class, followed by the row's own
     * identifying fields.
     */
    public Record getScbranchRecordByBranchCode(UserInfo user, String bankFlag, String branchCode) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("branchCode", branchCode);

        DAOInterface dao = new ScbranchDAO(user);
        ScbranchBean bean = (ScbranchBean)dao.equal(key);
        return bean == null ? null : ScbranchRecord.getRecord(bean);
    }

    /**
     * The T variant reads through ScbranchTDAO with the same two-field key as the plain branch
     * lookup, so one bankFlag and branchCode pair queries both tables.
     */
    public Record getScbranchtRecordByBranchCode(UserInfo user, String bankFlag, String branchCode) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("branchCode", branchCode);

        DAOInterface dao = new ScbranchTDAO(user);
        ScbranchTBean bean = (ScbranchTBean)dao.equal(key);
        return bean == null ? null : ScbranchTRecord.getRecord(bean);
    }

    /**
     * Inserts hand the caller's bean straight to the DAO. No key is built here, so whatever key
     * fields the bean holds are what gets written.
     */
    public void insertScperson(UserInfo user, ScpersonBean bean) throws Exception{
        new ScpersonDAO(user).insert(bean);
    }

    public void insertScpersont(UserInfo user, ScpersonTBean bean) throws Exception{
        new ScpersonTDAO(user).insert(bean);
    }

    public void insertScbranch(UserInfo user, ScbranchBean bean) throws Exception{
        new ScbranchDAO(user).insert(bean);
    }

    public void insertScbrancht(UserInfo user, ScbranchTBean bean) throws Exception{
        new ScbranchTDAO(user).insert(bean);
    }

    /**
     * Scstruct and ScstructT have separate insert, delete and lookup methods. Each call touches
     * only its own table, so keeping the two in step is up to the caller.
     */
    public void insertScstruct(UserInfo user, ScstructBean bean) throws Exception{
        new ScstructDAO(user).insert(bean);
    }

    public void insertScstructt(UserInfo user, ScstructTBean bean) throws Exception{
        new ScstructTDAO(user).insert(bean);
    }

    /**
     * The parameter is spelled salesId, but the key field stays salesID, matching the lookups on
     * the same DAO.
     */
    public void deleteScstruct(UserInfo user, String bankFlag, String salesId) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", bankFlag);
        k.addKey("salesID", salesId);
        new ScstructDAO(user).delete(k);
    }

    public void deleteScstructt(UserInfo user, String bankFlag, String salesId) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", bankFlag);
        k.addKey("salesID", salesId);
        new ScstructTDAO(user).delete(k);
    }

    /**
     * The key is built from oldBean, not newBean, so the stored row is found by its current
     * bankFlag and branchCode even when newBean changes those fields. Both beans are passed on
     * together with that key.
     */
    public void updateScbranch(UserInfo user, ScbranchBean oldBean, ScbranchBean newBean) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", oldBean.getBankFlag());
        k.addKey("branchCode", oldBean.getBranchCode());
        new ScbranchDAO(user).update(oldBean, newBean, k);
    }

    /**
     * Same old-bean keying for Scperson: bankFlag and salesID are read from oldBean. A null
     * oldBean throws NullPointerException here, before the DAO is reached.
     */
    public void updateScperson(UserInfo user, ScpersonBean oldBean, ScpersonBean newBean) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", oldBean.getBankFlag());
        k.addKey("salesID", oldBean.getSalesID());
        new ScpersonDAO(user).update(oldBean, newBean, k);
    }

    public void updateScpersont(UserInfo user, ScpersonTBean oldBean, ScpersonTBean newBean) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", oldBean.getBankFlag());
        k.addKey("salesID", oldBean.getSalesID());
        new ScpersonTDAO(user).update(oldBean, newBean, k);
    }

    /**
     * Deletes take the key parts as plain strings rather than a bean, so the caller does not have
     * to load the row first.
     */
    public void deleteScbranch(UserInfo user, String bankFlag, String branchCode) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", bankFlag);
        k.addKey("branchCode", branchCode);
        new ScbranchDAO(user).delete(k);
    }

    public void deleteScbrancht(UserInfo user, String bankFlag, String branchCode) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", bankFlag);
        k.addKey("branchCode", branchCode);
        new ScbranchTDAO(user).delete(k);
    }

    /**
     * Record form of getScpersontBySalesID. It builds its own key rather than calling that method,
     * and converts only a non-null bean.
     */
    public Record getScpersontRecordBySalesID(UserInfo user, String bankFlag,String salesID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("salesID", salesID);

        DAOInterface dao = new ScpersonTDAO(user);
        ScpersonTBean bean = (ScpersonTBean)dao.equal(key);
        return bean == null ? null : ScpersonTRecord.getRecord(bean);
    }

    /**
     * Record lookups for Scstruct and ScstructT share the bankFlag and salesID key and differ only
     * in DAO and converter.
     */
    public Record getScstructRecordBySalesID(UserInfo user, String bankFlag,String salesID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("salesID", salesID);

        DAOInterface dao = new ScstructDAO(user);
        ScstructBean bean = (ScstructBean)dao.equal(key);
        return bean == null ? null : ScstructRecord.getRecord(bean);
    }

    public Record getScstructtRecordBySalesID(UserInfo user, String bankFlag,String salesID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("salesID", salesID);

        DAOInterface dao = new ScstructTDAO(user);
        ScstructTBean bean = (ScstructTBean)dao.equal(key);
        return bean == null ? null : ScstructTRecord.getRecord(bean);
    }

    /**
     * Bean form of getScbranchRecordByBranchCode: same key, no Record conversion, and the result
     * of equal is returned as cast.
     */
    public ScbranchBean getScbranchByBranchCode(UserInfo user, String bankFlag, String branchCode) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("branchCode", branchCode);
        return (ScbranchBean)new ScbranchDAO(user).equal(key);
    }

    public ScbranchTBean getScbranchtByBranchCode(UserInfo user, String bankFlag, String branchCode) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("branchCode", branchCode);
        return (ScbranchTBean)new ScbranchTDAO(user).equal(key);
    }

    /**
     * Lists the Scbranch rows for one bank flag through the select helper; this path needs no
     * UserInfo.
     */
    public XTempList selectScbranchByBankFlag(String bankFlag) throws Exception{
        return new SelectScbranchSalesco().selectByBankFlag(bankFlag);
    }
    public XTempList selectScbranchtByBankFlag(String bankFlag) throws Exception{
        return new SelectScbranchtSalesco().selectByBankFlag(bankFlag);
    }

    public XTempList selectScbranchwdsByBankFlag(String bankFlag) throws Exception{
        return new SelectScbranchwdsSalesco().selectByBankFlag(bankFlag);
    }

    /**
     * The three Scbranchwds list queries share one helper class and differ only in filter: bank
     * flag alone, bank flag with area code, or bank flag with sales ID.
     */
    public XTempList selectScbranchwdsByAreaCode(String bankFlag, String areaCode) throws Exception {
        return new SelectScbranchwdsSalesco().selectByAreaCode(bankFlag, areaCode);
    }

    public XTempList selectScbranchwdsBySalesID(String bankFlag, String salesID) throws Exception{
        return new SelectScbranchwdsSalesco().selectBySalesID(bankFlag, salesID);
    }

    /**
     * Scsmewds lists, by bank flag alone or by bank flag and sales ID; neither takes smeCode,
     * which the single-row lookup needs.
     */
    public XTempList selectScsmewdsByBankFlag(String bankFlag) throws Exception{
        return new SelectScsmewdsSalesco().selectByBankFlag(bankFlag);
    }

    public XTempList selectScsmewdsBySalesID(String bankFlag, String salesID) throws Exception{
        return new SelectScsmewdsSalesco().selectBySalesID(bankFlag, salesID);
    }

    public XTempList selectScsmeBySalesID(String bankFlag, String salesID) throws Exception{
        return new SelectScsmeSalesco().selectBySalesID(bankFlag, salesID);
    }

    /**
     * Finds Scperson rows by bankFlag and userName through the helper. userName is not part of the
     * DAO key used by getScpersonBySalesID, so this is the only method here that searches by it.
     */
    public XTempList selectScpersonByUserName(String bankFlag, String userName)throws Exception{
        return new SelectScpersonSalesco().selectByUserName(bankFlag,userName);
    }

    public ScpersonBean getScpersonBySalesID(UserInfo user, String bankFlag, String salesID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("salesID", salesID);
        return (ScpersonBean)new ScpersonDAO(user).equal(key);
    }

    public ScpersonTBean getScpersontBySalesID(UserInfo user, String bankFlag, String salesID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("salesID", salesID);
        return (ScpersonTBean)new ScpersonTDAO(user).equal(key);
    }

    /**
     * Record form of getScpersonBySalesID, built with the same key and the same null-to-null rule
     * as the other Record getters.
     */
    public Record getScpersonRecordBySalesID(UserInfo user, String bankFlag, String salesID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("salesID", salesID);
        ScpersonBean bean = (ScpersonBean)new ScpersonDAO(user).equal(key);
        return bean == null ? null : ScpersonRecord.getRecord(bean);
    }

    /**
     * selectAll takes no filter, so the list holds whatever the helper's unfiltered query returns,
     * with no bank flag applied here.
     */
    public XTempList selectScstructAll() throws Exception{
        return new SelectScstructSalesco().selectAll();
    }

    /**
     * bankFlag, salesPosition and salesID go to the helper together; how salesPosition narrows the
     * match is decided there.
     */
    public XTempList selectScstructBySalesID(String bankFlag,String salesPosition, String salesID) throws Exception{
        return new SelectScstructSalesco().selectBySalesID(bankFlag, salesPosition, salesID);
    }

    public ScstructBean getScstructBySalesID(UserInfo user, String bankFlag, String salesID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("salesID", salesID);
        return (ScstructBean)new ScstructDAO(user).equal(key);
    }

    /**
     * Key 1 pairs bankFlag with parentID. equal yields a single bean, so this returns at most one
     * row for a parent, while selectScstructByParentID returns the helper's full list.
     */
    public ScstructBean getScstructByParentID(UserInfo user, String bankFlag, String parentID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("parentID", parentID);
        key.setKeyNumber(1);
        return (ScstructBean)new ScstructDAO(user).equal(key);
    }
    public ScstructTBean getScstructtBySalesID(UserInfo user, String bankFlag, String salesID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("salesID", salesID);
        return (ScstructTBean)new ScstructTDAO(user).equal(key);
    }

    public XTempList selectScstructByParentID(String bankFlag, String parentID) throws Exception{
        return new SelectScstructSalesco().selectByParentID(bankFlag, parentID);
    }
    public XTempList selectScstructBySalesPosition(String bankFlag,String salesPosition) throws Exception{
        return new SelectScstructSalesco().selectBySalesPosition(bankFlag, salesPosition);
    }

    public XTempList selectScstructByBankFlag(String bankFlag) throws Exception{
        return new SelectScstructSalesco().selectByBankFlag(bankFlag);
    }

    public XTempList selectScstructtByBankFlag(String bankFlag) throws Exception{
        return new SelectScstructtSalesco().selectByBankFlag(bankFlag);
    }

    /**
     * This overload takes two positions for the helper's matching overload; the two-argument form
     * above filters on one position.
     */
    public XTempList selectScstructBySalesPosition(String bankFlag, String salesPosition_RBE, String salesPosition_BE) throws Exception{
        return new SelectScstructSalesco().selectBySalesPosition(bankFlag, salesPosition_RBE, salesPosition_BE);
    }

    //--------LICENSE, HISTORY--------------
    public XTempList selectHistoryByLinkNo(String linkNo) throws Exception{
        // Reads licence history rows linked by linkNo; the helper's list is returned with no
        // further filtering.
        SelectHistoryLicense ssHis = new SelectHistoryLicense();
        XTempList out = ssHis.selectByLinkNo(linkNo);
        return out;
    }

    //-------LICENSE, TRAIN----------------
    public XTempList selectTrainByCitizenID(String citizenID) throws Exception{
        // Training rows by citizen ID, read through a new SelectTrainLicense.
        SelectTrainLicense ssTrain = new SelectTrainLicense();
        XTempList out = ssTrain.selectByCitizenID(citizenID);
        return out;
    }

    //---------NameBean,NameDAO------------------
    public XTempList selectNameStartWithFirstName(String firstName) throws Exception{
        // Name searches come in two StartWith variants and one by sales ID, each on a new
        // SelectNameSales. The parameter is named saleID, but it is passed to selectBySalesID.
        SelectNameSales sale = new SelectNameSales();
        XTempList out = sale.selectStartWithFirstName(firstName);
        return out;
    }

    public XTempList selectNameStartWithLastName(String lastName) throws Exception{
        SelectNameSales sale = new SelectNameSales();
        XTempList out = sale.selectStartWithLastName(lastName);
        return out;
    }

    public XTempList selectNameBySaleID(String saleID) throws Exception{
        SelectNameSales sale = new SelectNameSales();
        XTempList out = sale.selectBySalesID(saleID);
        return out;
    }
    //---------OldnameBean, OldnameDAO-----------------
    public XTempList selectOldnameBySaleID(String saleID) throws Exception{
        // The Oldname searches have the same three forms as the Name searches, against
        // SelectOldnameSales.
        SelectOldnameSales sale = new SelectOldnameSales();
        XTempList out = sale.selectBySalesID(saleID);
        return out;
    }

    public XTempList selectOldnameStartWithFirstName(String firstName) throws Exception{
        SelectOldnameSales sale = new SelectOldnameSales();
        XTempList out = sale.selectStartWithFirstName(firstName);
        return out;
    }

    public XTempList selectOldnameStartWithLastName(String lastName) throws Exception{
        SelectOldnameSales sale = new SelectOldnameSales();
        XTempList out = sale.selectStartWithLastName(lastName);
        return out;
    }

    //-------OldpersonBean, OldpersonDAO-----------
    public XTempList selectOldpersonByPersonID(String personID) throws Exception{
        // Old person rows by personID; the DAO lookup below uses salesID instead.
        SelectOldpersonSales sale = new SelectOldpersonSales();
        XTempList out = sale.selectByPersonID(personID);
        return out;
    }
    /**
     * Returns the old-name bean found by nameID; getOldNameRecordByNameID runs the same lookup and
     * converts the result.
     */
    public OldnameBean getOldNameByNameID(UserInfo user, String nameID) throws Exception{
        DAOInterface dao = new OldnameDAO(user);
        PrimaryKey key = new PrimaryKey();
        key.addKey("nameID", nameID);

        OldnameBean bean = (OldnameBean)dao.equal(key);
        return bean;
    }

    /**
     * The key field is salesID although the parameter is named saleID; it matches the key in
     * getOldPersonRecordBySalesID.
     */
    public OldpersonBean getOldPersonBySaleID(UserInfo user, String saleID) throws Exception{
        DAOInterface dao = new OldpersonDAO(user);
        PrimaryKey key = new PrimaryKey();
        key.addKey("salesID", saleID);

        OldpersonBean bean = (OldpersonBean)dao.equal(key);
        return bean;
    }

    //-----------OICProvince---------------
    public XTempList selectOicprovinceByName(String name) throws Exception{
        // Province rows by name through SelectOicprovinceLicense, returned as the helper gives
        // them.
        SelectOicprovinceLicense sel = new SelectOicprovinceLicense();
        XTempList out = sel.selectByName(name);
        return out;
    }

    //-----------STRUCT--------------------
    public XTempList selectStructByParentStrID(String parentStrID) throws Exception{
        // Structure lists by parent strid, strid, strid prefix, sales ID range or sales ID, each
        // on a new SelectStructSales.
        SelectStructSales sel = new SelectStructSales();
        XTempList out = sel.selectByParentStrID(parentStrID);
        return out;
    }

    public XTempList selectStructByStrID(String salesid) throws Exception{
        SelectStructSales sel = new SelectStructSales();
        XTempList out = sel.selectByStrID(salesid);
        return out;
    }

    public XTempList selectStructStartWithStrID(String strid) throws Exception{
        SelectStructSales sel = new SelectStructSales();
        XTempList out = sel.selectStartWithStrID(strid);
        return out;
    }

    /**
     * Both bounds go to the helper in the order given; whether the range includes them is decided
     * in selectBetweenSalesID.
     */
    public XTempList selectStructBetweenSalesID(String salesid1, String salesid2) throws Exception{
        SelectStructSales sel = new SelectStructSales();
        XTempList out = sel.selectBetweenSalesID(salesid1, salesid2);
        return out;
    }

    /**
     * Struct lookups by strid use StructDAO's default key, while the sales ID lookups use key 1.
     */
    public StructBean getStructByStrID(UserInfo user, String strid) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("strid", strid);

        DAOInterface dao = new StructDAO(user);
        StructBean bean = (StructBean)dao.equal(key);
        return bean;
    }

    /**
     * Same lookup as getStructByStrID, with an explicit early return of null before
     * StructRecord.getRecord is called.
     */
    public Record getStructRecordByStrID(UserInfo user, String strid) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("strid", strid);

        DAOInterface dao = new StructDAO(user);
        StructBean bean = (StructBean)dao.equal(key);
        if(bean == null) return null;
        return StructRecord.getRecord(bean);
    }

    /**
     * Key 1 of StructDAO is paired with salesID; the bean from equal is returned as cast, and
     * getStructRecordBySalesID builds on it.
     */
    public StructBean getStructBeanBySalesID(UserInfo user, String salesID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("salesID", salesID);
        key.setKeyNumber(1);
        new StructDAO(user);
        return (StructBean)new StructDAO(user).equal(key);
    }


    /**
     * Reuses getStructBeanBySalesID and converts only a non-null bean.
     */
    public Record getStructRecordBySalesID(UserInfo user, String salesID) throws Exception{
        StructBean str = getStructBeanBySalesID(user, salesID);
        return str == null ? null : StructRecord.getRecord(str);
    }

    //-----------STR YYMM--------------

    public XTempList selectStrYYMMByParentStrID(String yymm,String parentStrid) throws Exception{
        // yymm travels next to the search value into the helper; the period is not put into any
        // key here.
        SelectStrYYMMSales sel = new SelectStrYYMMSales();
        XTempList out = sel.selectByParentStrID(yymm,parentStrid);
        return out;
    }

    /**
     * The period goes into the StrYYMMDAO constructor, not the key, so strid alone identifies the
     * row within that month's DAO. A different yymm gives a different DAO instance with the same
     * key.
     */
    public Record getStrYYMMRecordByStrID(UserInfo user, String yymm, String strid) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("strid", strid);

        DAOInterface dao = new StrYYMMDAO(user,yymm);
        StrYYMMBean bean = (StrYYMMBean)dao.equal(key);

        if(bean == null) return null;
        return StrYYMMRecord.getRecord(bean);
    }

    //-----------INCENTIVE TARGET YYYYMM--------------------
    public XTempList selectIncentivetargetByYYYYMM(String yyyymm) throws Exception{
        // This method and selectIncentivetargetYYYYMMByYYYYMM both call selectByYYYYMM on a new
        // helper with the same argument, so they return the same query.
        return new SelectIncentivetargetYYYYMMSalesco().selectByYYYYMM(yyyymm);
    }

    /**
     * Uses bankCode and branchCode, not bankFlag, like the key fields in the incentive-target DAO
     * methods further down.
     */
    public XTempList selectIncentivetargetByBankBranch(String yyyymm, String bankCode, String branchCode) throws Exception{
        return new SelectIncentivetargetYYYYMMSalesco().selectByBranchCode(yyyymm, bankCode, branchCode);
    }

    /**
     * Bean form of getScdsaRecordByTeamCode, with the same bankFlag and teamCode key.
     */
    public ScdsaBean getScdsaByTeamCode(UserInfo user, String bankFlag, String teamCode) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", bankFlag);
        k.addKey("teamCode", teamCode);

        return (ScdsaBean)new ScdsaDAO(user).equal(k);
    }

    public void deleteScdsa(UserInfo user, String bankFlag, String teamCode) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", bankFlag);
        k.addKey("teamCode", teamCode);

        new ScdsaDAO(user).delete(k);
    }

    public void insertScdsa(UserInfo user, ScdsaBean bean) throws Exception {
        new ScdsaDAO(user).insert(bean);
    }

    public XTempList selectScdsaAll() throws Exception{
        return new SelectScdsaSalesco().selectAll();
    }

    /**
     * ScdsaYYMMDAO takes yymm in its constructor and the same bankFlag and teamCode key as
     * ScdsaDAO. Its result is cast to ScdsaBean, so one bean type serves both the plain and the
     * monthly table.
     */
    public ScdsaBean getScdsaYYMMByTeamCode(UserInfo user, String yymm, String bankFlag, String teamCode) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", bankFlag);
        k.addKey("teamCode", teamCode);

        return (ScdsaBean)new ScdsaYYMMDAO(user, yymm).equal(k);
    }

    /**
     * Monthly writes take yymm separately from the key. A delete and an insert given different
     * yymm values reach different DAO instances.
     */
    public void deleteScdsaYYMM(UserInfo user, String yymm, String bankFlag, String teamCode) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", bankFlag);
        k.addKey("teamCode", teamCode);

        new ScdsaYYMMDAO(user,yymm).delete(k);
    }

    public void insertScdsaYYMM(UserInfo user, String yymm, ScdsaBean bean) throws Exception {
        new ScdsaYYMMDAO(user,yymm).insert(bean);
    }

    public XTempList selectScpersonByBankFlag(String bankFlag) throws Exception{
        return new SelectScpersonSalesco().selectByBankFlag(bankFlag);
    }

    /**
     * Lists Scsme rows from bankFlag and smeCode alone, while the single-row lookup below also
     * needs employeeID.
     */
    public XTempList selectScsmeBySmeCode(String bankFlag, String smeCode) throws Exception{
        return new SelectScsmeSalesco().selectBySmeCode(bankFlag, smeCode);
    }

    /**
     * Scsme rows are identified by three fields: bankFlag, smeCode and employeeID. The update and
     * delete below build the key from the same three, in the same order.
     */
    public ScsmeBean getScsmeBySmeCode(UserInfo user, String bankFlag, String smeCode, String employeeID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("smeCode", smeCode);
        key.addKey("employeeID", employeeID);

        return (ScsmeBean)new ScsmeDAO(user).equal(key);
    }

    public void insertScsme(UserInfo user, ScsmeBean bean) throws Exception{
        new ScsmeDAO(user).insert(bean);
    }

    /**
     * All three key fields come from oldBean, so the row is found as stored even if newBean
     * changes smeCode or employeeID.
     */
    public void updateScsme(UserInfo user, ScsmeBean oldBean, ScsmeBean newBean) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", oldBean.getBankFlag());
        k.addKey("smeCode", oldBean.getSmeCode());
        k.addKey("employeeID", oldBean.getEmployeeID());

        new ScsmeDAO(user).update(oldBean, newBean, k);
    }

    public void deleteScsme(UserInfo user, String bankFlag, String smeCode, String employeeID) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("smeCode", smeCode);
        key.addKey("employeeID", employeeID);

        new ScsmeDAO(user).delete(key);
    }

    /**
     * Structure rows by sales ID through the helper's selectBySalesID; getStructBeanBySalesID
     * gives the single-bean form.
     */
    public XTempList selectStructBySalesID(String salesID) throws Exception {
        SelectStructSales sel = new SelectStructSales();
        XTempList out = sel.selectBySalesID(salesID);
        return out;
    }

    /**
     * Monthly structure rows by sales ID; yymm and salesID pass through to the helper unchanged.
     */
    public XTempList selectStrYYMMBySalesID(String yymm, String salesID) throws Exception{
        SelectStrYYMMSales sel = new SelectStrYYMMSales();
        XTempList out = sel.selectBySalesID(yymm, salesID);
        return out;
    }

    /**
     * Scsmewds is keyed by bankFlag, smeCode and salesID; updateScsmewds and deleteScsmewds use
     * the same three fields in the same order.
     */
    public ScsmewdsBean getScsmewdsSalescoBySalesID(UserInfo user, String bankFlag, String smeCode, String salesID)
            throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("smeCode", smeCode);
        key.addKey("salesID", salesID);

        ScsmewdsDAO dao = new ScsmewdsDAO(user);
        return (ScsmewdsBean)dao.equal(key);
    }

    public void insertScbranchwds(UserInfo user, ScbranchwdsBean bean) throws Exception{
        new ScbranchwdsDAO(user).insert(bean);
    }


    /**
     * There are two overloads named getScbranchwdsSalescoByBranchCode. This three-argument form
     * uses the default key of bankFlag and branchCode; the four-argument form uses key 2, with
     * areaCode added.
     */
    public ScbranchwdsBean getScbranchwdsSalescoByBranchCode(UserInfo user, String bankFlag, String branchCode)
            throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("branchCode", branchCode);

        ScbranchwdsDAO dao = new ScbranchwdsDAO(user);
        return (ScbranchwdsBean)dao.equal(key);
    }

    public void deleteScbranchwds(UserInfo user, String bankFlag, String branchCode) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", bankFlag);
        k.addKey("branchCode", branchCode);
        new ScbranchwdsDAO(user).delete(k);
    }

    /**
     * Key 1 combines bankFlag, salesID and areaCode, and equal returns one bean, while
     * selectScbranchwdsByAreaCode returns the helper's list for a bank flag and area.
     */
    public ScbranchwdsBean getScbranchwdsSalescoByAreaCode(UserInfo user, String bankFlag, String salesID, String areaCode)
            throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("salesID", salesID);
        key.addKey("areaCode", areaCode);
        key.setKeyNumber(1);

        ScbranchwdsDAO dao = new ScbranchwdsDAO(user);
        return (ScbranchwdsBean)dao.equal(key);
    }

    /**
     * Key 2 puts areaCode between bankFlag and branchCode. Both trailing parameters are Strings,
     * so swapping areaCode and branchCode compiles but searches for the swapped values.
     */
    public ScbranchwdsBean getScbranchwdsSalescoByBranchCode(UserInfo user, String bankFlag, String areaCode, String branchCode)
            throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankFlag", bankFlag);
        key.addKey("areaCode", areaCode);
        key.addKey("branchCode", branchCode);
        key.setKeyNumber(2);

        ScbranchwdsDAO dao = new ScbranchwdsDAO(user);
        return (ScbranchwdsBean)dao.equal(key);
    }

    /**
     * The update key is bankFlag and branchCode from oldBean, the same shape as the default-key
     * lookup and deleteScbranchwds.
     */
    public void updateScbranchwds(UserInfo user, ScbranchwdsBean oldBean, ScbranchwdsBean newBean) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", oldBean.getBankFlag());
        k.addKey("branchCode", oldBean.getBranchCode());
        new ScbranchwdsDAO(user).update(oldBean, newBean, k);
    }

    public void insertScsmewds(UserInfo user, ScsmewdsBean bean) throws Exception {
        new ScsmewdsDAO(user).insert(bean);
    }

    /**
     * The three key fields come from oldBean, in the same order as the lookup and the delete.
     */
    public void updateScsmewds(UserInfo user, ScsmewdsBean oldBean, ScsmewdsBean newBean) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", oldBean.getBankFlag());
        k.addKey("smeCode", oldBean.getSmeCode());
        k.addKey("salesID", oldBean.getSalesID());

        new ScsmewdsDAO(user).update(oldBean, newBean, k);
    }

    public void deleteScsmewds(UserInfo user, String bankFlag, String smeCode, String salesID) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankFlag", bankFlag);
        k.addKey("smeCode", smeCode);
        k.addKey("salesID", salesID);
        new ScsmewdsDAO(user).delete(k);
    }

    /**
     * localAddressID is looked up with key 3 of AddressDAO; the result is cast to AddressBean.
     */
    public AddressBean getAddressByLocalAddressID(UserInfo user, String localAddressID) throws Exception{
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("localAddressID",localAddressID);
        pk.setKeyNumber(3);
        AddressDAO person = new AddressDAO(user);
        return (AddressBean)person.equal(pk);
    }


    /**
     * Telephone rows by address ID and family rows by sales ID, each from its own Sales helper
     * with no UserInfo.
     */
    public XTempList selectTelephoneByAddressID(String addressID) throws Exception{
        return new SelectTelephoneSales().selectByAddressID(addressID);
    }

    public XTempList selectFamilyBySalesID(String salesID) throws Exception{
        return new SelectFamilySales().selectBySalesID(salesID);
    }

    public XTempList selectTraineeByTraineeID(String traineeID) throws Exception{
        return new SelectTraineeTrainee().selectByTrainerID(traineeID);
    }

    /**
     * Blacklist rows by citizen ID through SelectBlacklistSales, returned as an XTempList like the
     * other list queries.
     */
    public XTempList selectBlacklistByCitizenID(String citizenID) throws Exception{
        return new SelectBlacklistSales().selectByCitizenID(citizenID);
    }

    /**
     * The yyyymm string goes into the DAO constructor; the key itself is bankCode plus branchCode.
     * The update and delete below use the same pairing.
     */
    public IncentivetargetYYYYMMBean getIncentivetargetYYYYMMByBranchCode(UserInfo user, String yyyymm, String bankCode, String branchCode)
            throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankCode", bankCode);
        key.addKey("branchCode", branchCode);

        IncentivetargetYYYYMMDAO dao = new IncentivetargetYYYYMMDAO(user, yyyymm);
        return (IncentivetargetYYYYMMBean)dao.equal(key);
    }

    public void insertIncentivetargetYYYYMM(UserInfo user, String yyyymm, IncentivetargetYYYYMMBean bean) throws Exception{
        new IncentivetargetYYYYMMDAO(user,yyyymm).insert(bean);
    }

    /**
     * bankCode and branchCode come from oldBean, so the existing monthly row is found by its
     * stored values.
     */
    public void updateIncentivetargetYYYYMM(UserInfo user, String yyyymm, IncentivetargetYYYYMMBean oldBean, IncentivetargetYYYYMMBean newBean) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("bankCode", oldBean.getBankCode());
        key.addKey("branchCode", oldBean.getBranchCode());

        new IncentivetargetYYYYMMDAO(user, yyyymm).update(oldBean, newBean, key);
    }

    public void deleteIncentivetargetYYYYMM(UserInfo user, String yyyymm, String bankCode, String branchCode) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("bankCode", bankCode);
        k.addKey("branchCode", branchCode);
        new IncentivetargetYYYYMMDAO(user, yyyymm).delete(k);
    }

    public XTempList selectIncentivetargetYYYYMMByYYYYMM(String yyyymm) throws Exception{
        return new SelectIncentivetargetYYYYMMSalesco().selectByYYYYMM(yyyymm);
    }

    /**
     * Begroupcase lists come by month or by policy number; the policy argument goes to
     * selectByPolicyNo.
     */
    public XTempList selectBegroupcaseByMonth(String month) throws Exception{
        return new SelectBegroupcaseSalesco().selectByMonth(month);
    }

    public XTempList selectBegroupcaseByPolicy(String policy) throws Exception{
        return new SelectBegroupcaseSalesco().selectByPolicyNo(policy);
    }

    public void insertBegroupcase(UserInfo user, BegroupcaseBean bean) throws Exception{
        new BegroupcaseDAO(user).insert(bean);
    }

    /**
     * A Begroupcase row is keyed by month and row, both read from oldBean; deleteBegroupcase takes
     * the same two values as strings.
     */
    public void updateBegroupcase(UserInfo user, BegroupcaseBean oldBean, BegroupcaseBean newBean) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("month", oldBean.getMonth());
        key.addKey("row", oldBean.getRow());

        new BegroupcaseDAO(user).update(oldBean, newBean, key);
    }

    public void deleteBegroupcase(UserInfo user, String month, String row) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("month", month);
        k.addKey("row", row);
        new BegroupcaseDAO(user).delete(k);
    }

    /**
     * Despite the name, this lookup needs both branchCode and depositNo: key 2 of PersonDAO pairs
     * them, the same pair that selectPersonByDepositNo passes to its list query.
     */
    public Record getPersonRecordByBranchCode(UserInfo user, String branchCode, String depositNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("branchCode", branchCode);
        key.addKey("depositNo", depositNo);
        key.setKeyNumber(2);

        PersonDAO dao = new PersonDAO(user);
        PersonBean bean = (PersonBean)dao.equal(key);
        return bean != null ? PersonRecord.getRecord(bean) : null;
    }

    /**
     * Key 1 of NameDAO is paired with salesID, while getNameByNameID uses the default nameID key.
     * The null test returns null rather than converting a missing bean.
     */
    public Record getNameRecordBySalesID(UserInfo user, String salesID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("salesID", salesID);
        key.setKeyNumber(1);

        NameDAO dao = new NameDAO(user);
        NameBean bean = (NameBean)dao.equal(key);
        return bean != null ? NameRecord.getRecord(bean) : null;
    }

}
