/*
 * Gives callers one object through which group-reinsurance, unit-linked and group-life reinsurance
 * rows are listed, read, inserted, updated and deleted. Queries that return many rows go to a
 * Select helper and come back as an XTempList, with no UserInfo involved. Single-row work builds a
 * PrimaryKey or ForeignKey from named column values and hands it to a DAO constructed with the
 * caller's UserInfo. Month-partitioned tables also take a yyyymm that picks the DAO instance
 * instead of joining the key. The class holds no fields and every call creates its own helper or
 * DAO, so calls share no state and need no set order.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.groupreinsurance.AlterYYYYMMBean;
import layout.bean.groupreinsurance.ClaimBean;
import layout.bean.groupreinsurance.ClaimYYYYMMBean;
import layout.bean.groupreinsurance.EndorsetransYYYYMMBean;
import layout.bean.groupreinsurance.GroupreinscontractBean;
import layout.bean.groupreinsurance.GroupreinsmainpolBean;
import layout.bean.groupreinsurance.GroupreinspersonBean;
import layout.bean.groupreinsurance.GroupreinspersonremarkBean;
import layout.bean.groupreinsurance.GroupreinsureBean;
import layout.bean.groupreinsurance.GroupreinsureremarkBean;
import layout.bean.groupreinsurance.GroupretentionBean;
import layout.bean.groupreinsurance.HistoryBean;
import layout.bean.groupreinsurance.NbrnYYYYMMBean;
import layout.bean.groupreinsurance.PaymentBean;
import layout.bean.groupreinsurance.ReinsurerBean;
import layout.bean.groupreinsurance.TransactionYYYYMMBean;
import layout.bean.groupreinsurance.TransactionprocessBean;
import layout.bean.reinsurance.Glife_allpersonBean;
import layout.bean.reinsurance.Glife_alterBean;
import layout.bean.reinsurance.Glife_claimBean;
import layout.bean.reinsurance.Glife_facultativeBean;
import layout.bean.reinsurance.Glife_historyBean;
import layout.bean.reinsurance.Glife_mastBean;
import layout.bean.reinsurance.Glife_paymentBean;
import layout.bean.reinsurance.Glife_policyBean;
import layout.bean.reinsurance.Glife_processBean;
import layout.bean.reinsurance.Glife_reinsBean;
import layout.bean.reinsurance.Glife_remarkBean;
import layout.bean.reinsurance.Ulip_alterBean;
import layout.bean.reinsurance.Ulip_mastBean;
import layout.bean.reinsurance.Ulip_nameBean;
import layout.bean.reinsurance.Ulip_paymentBean;
import layout.bean.reinsurance.Ulip_processBean;
import layout.bean.reinsurance.Ulip_remarkBean;
import layout.bean.reinsurance.Ulip_transYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.ForeignKey;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.groupreinsurance.AlterYYYYMMDAO;
import rte.bl.dataaccess.groupreinsurance.ClaimDAO;
import rte.bl.dataaccess.groupreinsurance.ClaimYYYYMMDAO;
import rte.bl.dataaccess.groupreinsurance.EndorsetransYYYYMMDAO;
import rte.bl.dataaccess.groupreinsurance.GroupreinscontractDAO;
import rte.bl.dataaccess.groupreinsurance.GroupreinsmainpolDAO;
import rte.bl.dataaccess.groupreinsurance.GroupreinspersonDAO;
import rte.bl.dataaccess.groupreinsurance.GroupreinspersonremarkDAO;
import rte.bl.dataaccess.groupreinsurance.GroupreinsureDAO;
import rte.bl.dataaccess.groupreinsurance.GroupreinsureremarkDAO;
import rte.bl.dataaccess.groupreinsurance.GroupretentionDAO;
import rte.bl.dataaccess.groupreinsurance.HistoryDAO;
import rte.bl.dataaccess.groupreinsurance.NbrnYYYYMMDAO;
import rte.bl.dataaccess.groupreinsurance.PaymentDAO;
import rte.bl.dataaccess.groupreinsurance.PremiumrateDAO;
import rte.bl.dataaccess.groupreinsurance.ReinsurerDAO;
import rte.bl.dataaccess.groupreinsurance.TransactionYYYYMMDAO;
import rte.bl.dataaccess.groupreinsurance.TransactionprocessDAO;
import rte.bl.dataaccess.reinsurance.Glife_allpersonDAO;
import rte.bl.dataaccess.reinsurance.Glife_alterDAO;
import rte.bl.dataaccess.reinsurance.Glife_claimDAO;
import rte.bl.dataaccess.reinsurance.Glife_facultativeDAO;
import rte.bl.dataaccess.reinsurance.Glife_historyDAO;
import rte.bl.dataaccess.reinsurance.Glife_mastDAO;
import rte.bl.dataaccess.reinsurance.Glife_paymentDAO;
import rte.bl.dataaccess.reinsurance.Glife_policyDAO;
import rte.bl.dataaccess.reinsurance.Glife_processDAO;
import rte.bl.dataaccess.reinsurance.Glife_reinsDAO;
import rte.bl.dataaccess.reinsurance.Glife_remarkDAO;
import rte.bl.dataaccess.reinsurance.Ulip_alterDAO;
import rte.bl.dataaccess.reinsurance.Ulip_mastDAO;
import rte.bl.dataaccess.reinsurance.Ulip_nameDAO;
import rte.bl.dataaccess.reinsurance.Ulip_paymentDAO;
import rte.bl.dataaccess.reinsurance.Ulip_processDAO;
import rte.bl.dataaccess.reinsurance.Ulip_remarkDAO;
import rte.bl.dataaccess.reinsurance.Ulip_transYYYYMMDAO;
import rte.bl.underwrite.datarequest.external.SelectAlterYYYYMMGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectClaimGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectClaimYYYYMMGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectEndorsetransYYYYMMGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectGlife_allpersonReinsurance;
import rte.bl.underwrite.datarequest.external.SelectGlife_alterReinsurance;
import rte.bl.underwrite.datarequest.external.SelectGlife_claimReinsurance;
import rte.bl.underwrite.datarequest.external.SelectGlife_facultativeReinsurance;
import rte.bl.underwrite.datarequest.external.SelectGlife_historyReinsurance;
import rte.bl.underwrite.datarequest.external.SelectGlife_mastReinsurance;
import rte.bl.underwrite.datarequest.external.SelectGlife_paymentReinsurance;
import rte.bl.underwrite.datarequest.external.SelectGlife_policyReinsurance;
import rte.bl.underwrite.datarequest.external.SelectGlife_reinsReinsurance;
import rte.bl.underwrite.datarequest.external.SelectGlife_remarkReinsurance;
import rte.bl.underwrite.datarequest.external.SelectGroupreinscontractGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectGroupreinsmainpolGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectGroupreinspersonGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectGroupreinspersonremarkGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectGroupreinsureGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectGroupreinsureremarkGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectGroupretentionGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectHistoryGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectNbrnYYYYMMGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectPaymentGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectPremiumrateGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectReinsurerGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectTransactionYYYYMMGroupreinsurance;
import rte.bl.underwrite.datarequest.external.SelectUlip_alterReinsurance;
import rte.bl.underwrite.datarequest.external.SelectUlip_mastReinsurance;
import rte.bl.underwrite.datarequest.external.SelectUlip_nameReinsurance;
import rte.bl.underwrite.datarequest.external.SelectUlip_paymentReinsurance;
import rte.bl.underwrite.datarequest.external.SelectUlip_remarkReinsurance;
import rte.bl.underwrite.datarequest.external.SelectUlip_transYYYYMMReinsurance;

import utility.cfile.XTempList;

/**
 * Instances carry no state, so one instance can serve any number of calls, and no method depends
 * on an earlier call having been made.
 */
public class ReinsuranceData {
    /**
     * No UserInfo is passed on this list path, unlike the DAO-based single-row methods that
     * follow, which all take one as their first argument.
     */
    public XTempList selectGroupreinsureAll() throws Exception {
        return new SelectGroupreinsureGroupreinsurance().selectAll();
    }

    /**
     * The key names given to addKey are plain strings, so the compiler does not check them against
     * the DAO's columns; "polno" is the single key field for this table, and the result of equal()
     * is cast straight to GroupreinsureBean.
     */
    public GroupreinsureBean getGroupreinsureByPolno(UserInfo userInfo, String polno) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("polno", polno);
        return (GroupreinsureBean)new GroupreinsureDAO(userInfo).equal(pKey);
    }

    /**
     * The key is built from oldBean, not newBean, so the stored row is located by the values it
     * held before the edit; this matters when newBean carries a different polno from the one on
     * file.
     */
    public void updateGroupreinsure(UserInfo userInfo, GroupreinsureBean oldBean, GroupreinsureBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("polno", oldBean.getPolno());
        new GroupreinsureDAO(userInfo).update(oldBean, newBean, pKey);
    }

    /**
     * Uses the same one-field polno key as getGroupreinsureByPolno, so a record fetched there can
     * be removed by passing its polno back here.
     */
    public void deleteGroupreinsure(UserInfo userInfo, String polno) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("polno", polno);
        new GroupreinsureDAO(userInfo).delete(pKey);
    }

    /**
     * No key is built: first() runs over the whole table with no filter, and whatever bean it
     * yields is cast to GroupreinsureBean.
     */
    public GroupreinsureBean firstGroupreinsureByPolno(UserInfo userInfo) throws Exception {
        return (GroupreinsureBean)new GroupreinsureDAO(userInfo).first();
    }

    public GroupreinsureBean lastGroupreinsureByPolno(UserInfo userInfo) throws Exception {
        return (GroupreinsureBean)new GroupreinsureDAO(userInfo).last();
    }

    /**
     * previous() receives a ForeignKey holding only polno and steps back from that position in the
     * DAO's ordering; starting from a polno taken from first or last, repeated calls walk the
     * table one record at a time.
     */
    public GroupreinsureBean previousGroupreinsureByPolno(UserInfo userInfo, String polno) throws Exception {
        ForeignKey fKey = new ForeignKey();
        fKey.addKey("polno", polno);
        return (GroupreinsureBean)new GroupreinsureDAO(userInfo).previous(fKey);
    }

    /**
     * Mirror of previousGroupreinsureByPolno: the same one-field ForeignKey goes to next()
     * instead, so the pair can move forward and backward from any known polno.
     */
    public GroupreinsureBean nextGroupreinsureByPolno(UserInfo userInfo, String polno) throws Exception {
        ForeignKey fKey = new ForeignKey();
        fKey.addKey("polno", polno);
        return (GroupreinsureBean)new GroupreinsureDAO(userInfo).next(fKey);
    }

    public XTempList selectGroupreinspersonByPolno(String polno) throws Exception {
        return new SelectGroupreinspersonGroupreinsurance().selectByPolno(polno);
    }

    /**
     * The three arguments narrow the list to one person and person type inside a policy, whereas
     * selectGroupreinspersonByPolno returns the wider list for the whole policy.
     */
    public XTempList selectGroupreinspersonByPersonType(String polno, String personid, String personType) throws Exception {
        return new SelectGroupreinspersonGroupreinsurance().selectByPersonType(polno, personid, personType);
    }

    /**
     * polno, personid, personType and benefitType together make up the full key, added in the same
     * order as in updateGroupreinsperson and deleteGroupreinsperson so all three methods address
     * the same row.
     */
    public GroupreinspersonBean getGroupreinspersonByBenefitType(UserInfo userInfo, String polno, String personid, String personType, String benefitType) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("polno", polno);
        pKey.addKey("personid", personid);
        pKey.addKey("personType", personType);
        pKey.addKey("benefitType", benefitType);
        return (GroupreinspersonBean)new GroupreinspersonDAO(userInfo).equal(pKey);
    }

    /**
     * All four key values come from oldBean, so the row is found under its stored key even when
     * newBean changes, say, benefitType; newBean supplies only the values to be written.
     */
    public void updateGroupreinsperson(UserInfo userInfo, GroupreinspersonBean oldBean, GroupreinspersonBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("polno", oldBean.getPolno());
        pKey.addKey("personid", oldBean.getPersonid());
        pKey.addKey("personType", oldBean.getPersonType());
        pKey.addKey("benefitType", oldBean.getBenefitType());
        new GroupreinspersonDAO(userInfo).update(oldBean, newBean, pKey);
    }

    /**
     * No key is built here because the bean itself carries the key fields; the DAO takes the bean
     * as handed in.
     */
    public void insertGroupreinsperson(UserInfo userInfo, GroupreinspersonBean bean) throws Exception {
        new GroupreinspersonDAO(userInfo).insert(bean);
    }

    /**
     * The four arguments must name an existing row exactly; there is no partial-key delete here,
     * so removing every benefit type of one person means one call per benefitType.
     */
    public void deleteGroupreinsperson(UserInfo userInfo, String polno, String personid, String personType, String benefitType) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("polno", polno);
        pKey.addKey("personid", personid);
        pKey.addKey("personType", personType);
        pKey.addKey("benefitType", benefitType);
        new GroupreinspersonDAO(userInfo).delete(pKey);
    }

    /**
     * Only three of the four key fields are set, benefitType being left out, and the ForeignKey
     * goes to equalGreat() rather than equal(); the one bean returned is cast to
     * GroupreinspersonBean instead of being a list.
     */
    public GroupreinspersonBean getGroupreinspersonByPersonType(UserInfo userInfo, String polno, String personid, String personType) throws Exception {
        ForeignKey fKey = new ForeignKey();
        fKey.addKey("polno", polno);
        fKey.addKey("personid", personid);
        fKey.addKey("personType", personType);
        return (GroupreinspersonBean)new GroupreinspersonDAO(userInfo).equalGreat(fKey);
    }

    /**
     * Same equalGreat() call as getGroupreinspersonByPersonType but with polno alone, so only the
     * leading key field is fixed and the first record positioned at or after that policy comes
     * back.
     */
    public GroupreinspersonBean firstGroupreinspersonByPolno(UserInfo userInfo, String polno) throws Exception {
        ForeignKey fKey = new ForeignKey();
        fKey.addKey("polno", polno);
        return (GroupreinspersonBean)new GroupreinspersonDAO(userInfo).equalGreat(fKey);
    }

    public GroupreinspersonBean lastGroupreinspersonByPolno(UserInfo userInfo, String polno) throws Exception {
        ForeignKey fKey = new ForeignKey();
        fKey.addKey("polno", polno);
        fKey.addKey("personid", "\uffff");
        fKey.addKey("personType", "\uffff");
        fKey.addKey("benefitType", "\uffff");
        return (GroupreinspersonBean)new GroupreinspersonDAO(userInfo).previous(fKey);
    }

    /**
     * No benefitType is added, so the key marks the start of this polno, personid and personType
     * block, and previous() moves to the record before that block;
     * nextGroupreinspersonByBenefitType pads benefitType instead so that it starts from the end of
     * the block.
     */
    public GroupreinspersonBean previousGroupreinspersonByBenefitType(UserInfo userInfo, String polno, String personid, String personType) throws Exception {
        ForeignKey fKey = new ForeignKey();
        fKey.addKey("polno", polno);
        fKey.addKey("personid", personid);
        fKey.addKey("personType", personType);
        return (GroupreinspersonBean)new GroupreinspersonDAO(userInfo).previous(fKey);
    }

    public GroupreinspersonBean nextGroupreinspersonByBenefitType(UserInfo userInfo, String polno, String personid, String personType) throws Exception {
        ForeignKey fKey = new ForeignKey();
        fKey.addKey("polno", polno);
        fKey.addKey("personid", personid);
        fKey.addKey("personType", personType);
        fKey.addKey("benefitType", "\uffff");
        return (GroupreinspersonBean)new GroupreinspersonDAO(userInfo).next(fKey);
    }

    public XTempList selectGroupreinscontractAll() throws Exception {
        return new SelectGroupreinscontractGroupreinsurance().selectAll();
    }

    /**
     * Returns every contract row for one policy; getGroupreinscontractByStartPolYear then picks a
     * single one by adding startPolYear.
     */
    public XTempList selectGroupreinscontractByPolno(String polno) throws Exception {
        return new SelectGroupreinscontractGroupreinsurance().selectByPolno(polno);
    }

    /**
     * polno and startPolYear form the two-field key; deleteGroupreinscontract builds the same key
     * in the same order so the two address the same row.
     */
    public GroupreinscontractBean getGroupreinscontractByStartPolYear(UserInfo userInfo, String polno, String startPolYear) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("polno", polno);
        pKey.addKey("startPolYear", startPolYear);
        return (GroupreinscontractBean)new GroupreinscontractDAO(userInfo).equal(pKey);
    }

    /**
     * Both fields are needed because one policy can hold several contract rows that differ only in
     * startPolYear.
     */
    public void deleteGroupreinscontract(UserInfo userInfo, String polno, String startPolYear) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("polno", polno);
        pKey.addKey("startPolYear", startPolYear);
        new GroupreinscontractDAO(userInfo).delete(pKey);
    }

    public XTempList selectGroupretentionAll() throws Exception {
        return new SelectGroupretentionGroupreinsurance().selectAll();
    }

    /**
     * Lists the retention rows for one reinsurer across all start dates; the single-row methods
     * below add startDate to reach one of them.
     */
    public XTempList selectGroupretentionByReinsurerCode(String reinsurerCode) throws Exception {
        return new SelectGroupretentionGroupreinsurance().selectByReinsurerCode(reinsurerCode);
    }

    /**
     * reinsurerCode and startDate together identify one retention row; the same pair, in the same
     * order, is used by update and delete.
     */
    public GroupretentionBean getGroupretentionByStartDate(UserInfo userInfo, String reinsurerCode, String startDate) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("reinsurerCode", reinsurerCode);
        pKey.addKey("startDate", startDate);
        return (GroupretentionBean)new GroupretentionDAO(userInfo).equal(pKey);
    }

    /**
     * The key values are read from oldBean, so moving a row to a new startDate in newBean still
     * finds it under the date it was stored with.
     */
    public void updateGroupretention(UserInfo userInfo, GroupretentionBean oldBean, GroupretentionBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("reinsurerCode", oldBean.getReinsurerCode());
        pKey.addKey("startDate", oldBean.getStartDate());
        new GroupretentionDAO(userInfo).update(oldBean, newBean, pKey);
    }

    /**
     * The bean is passed as built by the caller; its reinsurerCode and startDate become the key of
     * the new row.
     */
    public void insertGroupretention(UserInfo userInfo, GroupretentionBean bean) throws Exception {
        new GroupretentionDAO(userInfo).insert(bean);
    }

    /**
     * Removes one dated retention entry only; other start dates of the same reinsurer are
     * untouched because both key fields must match.
     */
    public void deleteGroupretention(UserInfo userInfo, String reinsurerCode, String startDate) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("reinsurerCode", reinsurerCode);
        pKey.addKey("startDate", startDate);
        new GroupretentionDAO(userInfo).delete(pKey);
    }

    public XTempList selectGroupreinsmainpolAll() throws Exception {
        return new SelectGroupreinsmainpolGroupreinsurance().selectAll();
    }

    /**
     * This table is keyed on cpolno rather than polno, so the argument here is a cpolno value, not
     * the polno used by the other group-reinsurance tables.
     */
    public XTempList selectGroupreinsmainpolByCpolno(String cpolno) throws Exception {
        return new SelectGroupreinsmainpolGroupreinsurance().selectByCpolno(cpolno);
    }

    /**
     * cpolno and polyear form the key; polyear lets one cpolno hold a row per policy year.
     */
    public GroupreinsmainpolBean getGroupreinsmainpolByPolyear(UserInfo userInfo, String cpolno, String polyear) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("cpolno", cpolno);
        pKey.addKey("polyear", polyear);
        return (GroupreinsmainpolBean)new GroupreinsmainpolDAO(userInfo).equal(pKey);
    }

    public void insertGroupreinsmainpol(UserInfo userInfo, GroupreinsmainpolBean bean) throws Exception {
        new GroupreinsmainpolDAO(userInfo).insert(bean);
    }

    /**
     * The two key values come from oldBean so the row is located as stored, before any change
     * newBean makes to cpolno or polyear.
     */
    public void updateGroupreinsmainpol(UserInfo userInfo, GroupreinsmainpolBean oldBean, GroupreinsmainpolBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("cpolno", oldBean.getCpolno());
        pKey.addKey("polyear", oldBean.getPolyear());
        new GroupreinsmainpolDAO(userInfo).update(oldBean, newBean, pKey);
    }

    /**
     * Builds the same cpolno and polyear key as getGroupreinsmainpolByPolyear, so a fetched row
     * can be removed by passing its two values back.
     */
    public void deleteGroupreinsmainpol(UserInfo userInfo, String cpolno, String polyear) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("cpolno", cpolno);
        pKey.addKey("polyear", polyear);
        new GroupreinsmainpolDAO(userInfo).delete(pKey);
    }

    public XTempList selectPremiumrateAll() throws Exception {
        return new SelectPremiumrateGroupreinsurance().selectAll();
    }

    public XTempList selectPremiumrateByPolno(String polno) throws Exception {
        return new SelectPremiumrateGroupreinsurance().selectByPolno(polno);
    }

    /**
     * The second argument is handed to the helper's selectByPolyear together with polno, narrowing
     * the policy's rate rows to one year.
     */
    public XTempList selectPremiumrateByStartPolYear(String polno, String polyear) throws Exception {
        return new SelectPremiumrateGroupreinsurance().selectByPolyear(polno, polyear);
    }

    /**
     * One rate row is named by four fields, polno, startPolYear, benefitPlan and benefitType, so
     * two rows of the same plan year differ by benefit plan or type.
     */
    public void deletePremiumrate(UserInfo userInfo, String polno, String startPolYear, String benefitPlan, String benefitType) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("polno", polno);
        pKey.addKey("startPolYear", startPolYear);
        pKey.addKey("benefitPlan", benefitPlan);
        pKey.addKey("benefitType", benefitType);
        new PremiumrateDAO(userInfo).delete(pKey);
    }

    public XTempList selectReinsurerAll() throws Exception {
        return new SelectReinsurerGroupreinsurance().selectAll();
    }

    /**
     * reinsurerCode alone is the key, so at most one reinsurer row matches.
     */
    public ReinsurerBean getReinsurerByReinsurerCode(UserInfo userInfo, String reinsurerCode) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("reinsurerCode", reinsurerCode);
        return (ReinsurerBean)new ReinsurerDAO(userInfo).equal(pKey);
    }

    /**
     * The new row's key is the reinsurerCode already set in the bean.
     */
    public void insertReinsurer(UserInfo userInfo, ReinsurerBean bean) throws Exception {
        new ReinsurerDAO(userInfo).insert(bean);
    }

    public void deleteReinsurer(UserInfo userInfo, String reinsurerCode) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("reinsurerCode", reinsurerCode);
        new ReinsurerDAO(userInfo).delete(pKey);
    }

    /**
     * The key comes from oldBean's reinsurerCode, so the stored row is found even if newBean
     * carries a different code.
     */
    public void updateReinsurer(UserInfo userInfo, ReinsurerBean oldBean, ReinsurerBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("reinsurerCode", oldBean.getReinsurerCode());
        new ReinsurerDAO(userInfo).update(oldBean, newBean, pKey);
    }

    /**
     * Returns every remark for a policy; individual remarks are then told apart by seq, which the
     * delete below needs.
     */
    public XTempList selectGroupreinsureremarkByPolno(String polno) throws Exception {
        return new SelectGroupreinsureremarkGroupreinsurance().selectByPolno(polno);
    }

    public void insertGroupreinsureremark(UserInfo userInfo, GroupreinsureremarkBean bean) throws Exception {
        new GroupreinsureremarkDAO(userInfo).insert(bean);
    }

    /**
     * polno together with seq picks one remark line, so deleting one remark leaves the policy's
     * other remarks in place.
     */
    public void deleteGroupreinsureremark(UserInfo userInfo, String polno, String seq) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("polno", polno);
        pKey.addKey("seq", seq);
        new GroupreinsureremarkDAO(userInfo).delete(pKey);
    }

    /**
     * Remarks here hang off a person inside a policy, so all three of polno, personid and
     * personType narrow the list.
     */
    public XTempList selectGroupreinspersonremarkByPersonType(String polno, String personid, String personType) throws Exception {
        return new SelectGroupreinspersonremarkGroupreinsurance().selectByPersonType(polno, personid, personType);
    }

    public void insertGroupreinspersonremark(UserInfo userInfo, GroupreinspersonremarkBean bean) throws Exception {
        new GroupreinspersonremarkDAO(userInfo).insert(bean);
    }

    /**
     * The key repeats the person triple and adds seq, letting one person carry several remark
     * lines.
     */
    public void deleteGroupreinspersonremark(UserInfo userInfo, String polno, String personid, String personType, String seq) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("polno", polno);
        pKey.addKey("personid", personid);
        pKey.addKey("personType", personType);
        pKey.addKey("seq", seq);
        new GroupreinspersonremarkDAO(userInfo).delete(pKey);
    }

    /**
     * The DAO is constructed for this yyyymm and then dropped, so whatever the constructor does
     * for that month is the whole effect of the call; every other EndorsetransYYYYMM method builds
     * its own DAO again.
     */
    public void createEndorsetransYYYYMM(UserInfo userInfo, String yyyymm) throws Exception {
        new EndorsetransYYYYMMDAO(userInfo, yyyymm);
    }

    /**
     * yyyymm here is passed to the helper to pick the month to read; none of the monthly list
     * methods take a UserInfo.
     */
    public XTempList selectEndorsetransYYYYMMAll(String yyyymm) throws Exception {
        return new SelectEndorsetransYYYYMMGroupreinsurance().selectAll(yyyymm);
    }

    public XTempList selectEndorsetransYYYYMMByEndorseNo(String yyyymm, String endorseNo) throws Exception {
        return new SelectEndorsetransYYYYMMGroupreinsurance().selectByEndorseNo(yyyymm, endorseNo);
    }

    public XTempList selectEndorsetransYYYYMMByCardCode(String yyyymm, String cardCode) throws Exception {
        return new SelectEndorsetransYYYYMMGroupreinsurance().selectByCardCode(yyyymm, cardCode);
    }

    /**
     * The argument order is yyyymm, polno, polyear; the month comes first, as in every method of
     * this monthly table.
     */
    public XTempList selectEndorsetransYYYYMMByPolyear(String yyyymm, String polno, String polyear) throws Exception {
        return new SelectEndorsetransYYYYMMGroupreinsurance().selectByPolyear(yyyymm, polno, polyear);
    }

    public XTempList selectEndorsetransYYYYMMByTransactionID(String yyyymm, String transactionID) throws Exception {
        return new SelectEndorsetransYYYYMMGroupreinsurance().selectByTransactionID(yyyymm, transactionID);
    }

    /**
     * yyyymm picks the monthly DAO instance and is not part of the key; inside that month the row
     * is found by endorseNo and transactionID.
     */
    public EndorsetransYYYYMMBean getEndorsetransYYYYMMByTransactionID(UserInfo userInfo, String yyyymm, String endorseNo, String transactionID) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("endorseNo", endorseNo);
        pKey.addKey("transactionID", transactionID);
        return (EndorsetransYYYYMMBean)new EndorsetransYYYYMMDAO(userInfo, yyyymm).equal(pKey);
    }

    public void insertEndorsetransYYYYMM(UserInfo userInfo, String yyyymm, EndorsetransYYYYMMBean bean) throws Exception {
        new EndorsetransYYYYMMDAO(userInfo, yyyymm).insert(bean);
    }

    /**
     * The same month must be passed as was used to read oldBean, since the key built from oldBean
     * only covers endorseNo and transactionID.
     */
    public void updateEndorsetransYYYYMM(UserInfo userInfo, String yyyymm, EndorsetransYYYYMMBean oldBean, EndorsetransYYYYMMBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("endorseNo", oldBean.getEndorseNo());
        pKey.addKey("transactionID", oldBean.getTransactionID());
        new EndorsetransYYYYMMDAO(userInfo, yyyymm).update(oldBean, newBean, pKey);
    }

    /**
     * Deletes within the month given by yyyymm only; a row with the same endorseNo and
     * transactionID in another month is a separate row in another DAO instance.
     */
    public void deleteEndorsetransYYYYMM(UserInfo userInfo, String yyyymm, String endorseNo, String transactionID) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("endorseNo", endorseNo);
        pKey.addKey("transactionID", transactionID);
        new EndorsetransYYYYMMDAO(userInfo, yyyymm).delete(pKey);
    }

    /**
     * As with createEndorsetransYYYYMM, the DAO is built and discarded, so constructing it for the
     * month is the only effect.
     */
    public void createTransactionYYYYMM(UserInfo userInfo, String yyyymm) throws Exception {
        new TransactionYYYYMMDAO(userInfo, yyyymm);
    }

    public XTempList selectTransactionYYYYMMAll(String yyyymm) throws Exception {
        return new SelectTransactionYYYYMMGroupreinsurance().selectAll(yyyymm);
    }

    /**
     * The value comes from the monthly DAO and is only read here; this method writes nothing, so
     * any insert carrying the ID is a separate call.
     */
    public String getTransactionYYYYMMRunningTransactionID(UserInfo userInfo, String yyyymm) throws Exception {
        return new TransactionYYYYMMDAO(userInfo, yyyymm).getRunningTransactionID();
    }

    /**
     * transactionID alone is the key within the month chosen by yyyymm.
     */
    public TransactionYYYYMMBean getTransactionYYYYMMByTransactionID(UserInfo userInfo, String yyyymm, String transactionID) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("transactionID", transactionID);
        return (TransactionYYYYMMBean)new TransactionYYYYMMDAO(userInfo, yyyymm).equal(pKey);
    }

    /**
     * setKeyNumber(1) makes equal() use key number 1, built from polno, personid and personType,
     * rather than the transactionID key the other methods here use with the default key number.
     */
    public TransactionYYYYMMBean getTransactionYYYYMMByPersonType(UserInfo userInfo, String yyyymm, String polno, String personid, String personType) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("polno", polno);
        pKey.addKey("personid", personid);
        pKey.addKey("personType", personType);
        pKey.setKeyNumber(1);
        return (TransactionYYYYMMBean)new TransactionYYYYMMDAO(userInfo, yyyymm).equal(pKey);
    }

    public void insertTransactionYYYYMM(UserInfo userInfo, String yyyymm, TransactionYYYYMMBean bean) throws Exception {
        new TransactionYYYYMMDAO(userInfo, yyyymm).insert(bean);
    }

    /**
     * Only transactionID goes into the key, matching getTransactionYYYYMMByTransactionID; the
     * month comes from yyyymm via the DAO.
     */
    public void deleteTransactionYYYYMM(UserInfo userInfo, String yyyymm, String transactionID) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("transactionID", transactionID);
        new TransactionYYYYMMDAO(userInfo, yyyymm).delete(pKey);
    }

    /**
     * Constructs the monthly DAO and drops it, so the constructor's work for this yyyymm is the
     * entire effect.
     */
    public void createNbrnYYYYMM(UserInfo userInfo, String yyyymm) throws Exception {
        new NbrnYYYYMMDAO(userInfo, yyyymm);
    }

    public XTempList selectNbrnYYYYMMAll(String yyyymm) throws Exception {
        return new SelectNbrnYYYYMMGroupreinsurance().selectAll(yyyymm);
    }

    public XTempList selectNbrnYYYYMMByEndorseNo(String yyyymm, String endorseNo) throws Exception {
        return new SelectNbrnYYYYMMGroupreinsurance().selectByEndorseNo(yyyymm, endorseNo);
    }

    /**
     * The arguments run yyyymm, endorseNo, transactionID, a narrower list than
     * selectNbrnYYYYMMByEndorseNo which stops at endorseNo.
     */
    public XTempList selectNbrnYYYYMMByTransactionID(String yyyymm, String endorseNo, String transactionID) throws Exception {
        return new SelectNbrnYYYYMMGroupreinsurance().selectByTransactionID(yyyymm, endorseNo, transactionID);
    }

    /**
     * Three key fields, endorseNo, transactionID and benefitType, identify one row within the
     * month; update and delete build the same key in the same order.
     */
    public NbrnYYYYMMBean getNbrnYYYYMMByBenefitType(UserInfo userInfo, String yyyymm, String endorseNo, String transactionID, String benefitType) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("endorseNo", endorseNo);
        pKey.addKey("transactionID", transactionID);
        pKey.addKey("benefitType", benefitType);
        return (NbrnYYYYMMBean)new NbrnYYYYMMDAO(userInfo, yyyymm).equal(pKey);
    }

    public void insertNbrnYYYYMM(UserInfo userInfo, String yyyymm, NbrnYYYYMMBean bean) throws Exception {
        new NbrnYYYYMMDAO(userInfo, yyyymm).insert(bean);
    }

    /**
     * Key values come from oldBean, so a changed benefitType in newBean does not stop the stored
     * row from being found.
     */
    public void updateNbrnYYYYMM(UserInfo userInfo, String yyyymm, NbrnYYYYMMBean oldBean, NbrnYYYYMMBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("endorseNo", oldBean.getEndorseNo());
        pKey.addKey("transactionID", oldBean.getTransactionID());
        pKey.addKey("benefitType", oldBean.getBenefitType());
        new NbrnYYYYMMDAO(userInfo, yyyymm).update(oldBean, newBean, pKey);
    }

    public void deleteNbrnYYYYMM(UserInfo userInfo, String yyyymm, String endorseNo, String transactionID, String benefitType) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("endorseNo", endorseNo);
        pKey.addKey("transactionID", transactionID);
        pKey.addKey("benefitType", benefitType);
        new NbrnYYYYMMDAO(userInfo, yyyymm).delete(pKey);
    }

    /**
     * The DAO is built for the month and discarded; the constructor's work is the whole effect of
     * this call.
     */
    public void createAlterYYYYMM(UserInfo userInfo, String yyyymm) throws Exception {
        new AlterYYYYMMDAO(userInfo, yyyymm);
    }

    public XTempList selectAlterYYYYMMAll(String yyyymm) throws Exception {
        return new SelectAlterYYYYMMGroupreinsurance().selectAll(yyyymm);
    }

    /**
     * This overload takes yyyymm and transactionID only; the three-argument overload further down
     * also fixes endorseNo.
     */
    public XTempList selectAlterYYYYMMByTransactionID(String yyyymm, String transactionID) throws Exception {
        return new SelectAlterYYYYMMGroupreinsurance().selectByTransactionID(yyyymm, transactionID);
    }

    public XTempList selectAlterYYYYMMByEndorseNo(String yyyymm, String endorseNo) throws Exception {
        return new SelectAlterYYYYMMGroupreinsurance().selectByEndorseNo(yyyymm, endorseNo);
    }

    /**
     * Overload of selectAlterYYYYMMByTransactionID with endorseNo added between yyyymm and
     * transactionID, so a two-string call resolves to the other version.
     */
    public XTempList selectAlterYYYYMMByTransactionID(String yyyymm, String endorseNo, String transactionID) throws Exception {
        return new SelectAlterYYYYMMGroupreinsurance().selectByTransactionID(yyyymm, endorseNo, transactionID);
    }

    public void insertAlterYYYYMM(UserInfo userInfo, String yyyymm, AlterYYYYMMBean bean) throws Exception {
        new AlterYYYYMMDAO(userInfo, yyyymm).insert(bean);
    }

    /**
     * The helper receives yyyymm, transactionID, cardCode and benefitType; cardCode here stands
     * where seq stands in the single-row key used by getAlterYYYYMMByBenefitType.
     */
    public XTempList selectAlterYYYYMMByBenefitType(UserInfo userInfo, String yyyymm, String transactionID, String cardCode, String benefitType) throws Exception {
        return new SelectAlterYYYYMMGroupreinsurance().selectByBenefitType(yyyymm, transactionID, cardCode, benefitType);
    }

    /**
     * transactionID, seq and benefitType form the key within the month; seq separates several
     * alter rows of one transaction and benefit type.
     */
    public AlterYYYYMMBean getAlterYYYYMMByBenefitType(UserInfo userInfo, String yyyymm, String transactionID, String seq, String benefitType) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("transactionID", transactionID);
        pKey.addKey("seq", seq);
        pKey.addKey("benefitType", benefitType);
        return (AlterYYYYMMBean)new AlterYYYYMMDAO(userInfo, yyyymm).equal(pKey);
    }

    /**
     * The three key values come from oldBean, so the row is matched as stored before any change
     * newBean makes to seq or benefitType.
     */
    public void updateAlterYYYYMM(UserInfo userInfo, String yyyymm, AlterYYYYMMBean oldBean, AlterYYYYMMBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("transactionID", oldBean.getTransactionID());
        pKey.addKey("seq", oldBean.getSeq());
        pKey.addKey("benefitType", oldBean.getBenefitType());
        new AlterYYYYMMDAO(userInfo, yyyymm).update(oldBean, newBean, pKey);
    }

    public void deleteAlterYYYYMM(UserInfo userInfo, String yyyymm, String transactionID, String seq, String benefitType) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("transactionID", transactionID);
        pKey.addKey("seq", seq);
        pKey.addKey("benefitType", benefitType);
        new AlterYYYYMMDAO(userInfo, yyyymm).delete(pKey);
    }

    /**
     * Constructing the monthly DAO is the only effect; it is dropped straight after.
     */
    public void createClaimYYYYMM(UserInfo userInfo, String yyyymm) throws Exception {
        new ClaimYYYYMMDAO(userInfo, yyyymm);
    }

    public XTempList selectClaimYYYYMMAll(String yyyymm) throws Exception {
        return new SelectClaimYYYYMMGroupreinsurance().selectAll(yyyymm);
    }

    public XTempList selectClaimYYYYMMByTransactionID(String yyyymm, String transactionID) throws Exception {
        return new SelectClaimYYYYMMGroupreinsurance().selectByTransactionID(yyyymm, transactionID);
    }

    /**
     * Same three-field key shape as the monthly alter table: transactionID, seq and benefitType
     * within the month picked by yyyymm.
     */
    public ClaimYYYYMMBean getClaimYYYYMMByBenefitType(UserInfo userInfo, String yyyymm, String transactionID, String seq, String benefitType) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("transactionID", transactionID);
        pKey.addKey("seq", seq);
        pKey.addKey("benefitType", benefitType);
        return (ClaimYYYYMMBean)new ClaimYYYYMMDAO(userInfo, yyyymm).equal(pKey);
    }

    public void insertClaimYYYYMM(UserInfo userInfo, String yyyymm, ClaimYYYYMMBean bean) throws Exception {
        new ClaimYYYYMMDAO(userInfo, yyyymm).insert(bean);
    }

    /**
     * Key values are read from oldBean; the month must match the one oldBean was read from, as it
     * is not in the key.
     */
    public void updateClaimYYYYMM(UserInfo userInfo, String yyyymm, ClaimYYYYMMBean oldBean, ClaimYYYYMMBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("transactionID", oldBean.getTransactionID());
        pKey.addKey("seq", oldBean.getSeq());
        pKey.addKey("benefitType", oldBean.getBenefitType());
        new ClaimYYYYMMDAO(userInfo, yyyymm).update(oldBean, newBean, pKey);
    }

    public void deleteClaimYYYYMM(UserInfo userInfo, String yyyymm, String transactionID, String seq, String benefitType) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("transactionID", transactionID);
        pKey.addKey("seq", seq);
        pKey.addKey("benefitType", benefitType);
        new ClaimYYYYMMDAO(userInfo, yyyymm).delete(pKey);
    }

    /**
     * This non-monthly claim table is read through selectByYyyymm, so here the month is a filter
     * on one table rather than a choice of table.
     */
    public XTempList selectClaimByYyyymm(String yyyymm) throws Exception {
        return new SelectClaimGroupreinsurance().selectByYyyymm(yyyymm);
    }

    /**
     * Narrows one month's claims for a policy to an effective-date range given as two strings,
     * effDateFrom and effDateTo.
     */
    public XTempList selectClaimByEffDate(String yyyymm, String polno, String effDateFrom, String effDateTo) throws Exception {
        return new SelectClaimGroupreinsurance().selectByEffDate(yyyymm, polno, effDateFrom, effDateTo);
    }

    public void insertClaim(UserInfo userInfo, ClaimBean bean) throws Exception {
        new ClaimDAO(userInfo).insert(bean);
    }

    /**
     * Here yyyymm is the first key column instead of a DAO constructor argument, since ClaimDAO is
     * built with UserInfo alone; the remaining fields match the monthly claim key.
     */
    public void deleteClaim(UserInfo userInfo, String yyyymm, String transactionID, String seq, String benefitType) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        pKey.addKey("transactionID", transactionID);
        pKey.addKey("seq", seq);
        pKey.addKey("benefitType", benefitType);
        new ClaimDAO(userInfo).delete(pKey);
    }

    public XTempList selectHistoryByYyyymm(String yyyymm) throws Exception {
        return new SelectHistoryGroupreinsurance().selectByYyyymm(yyyymm);
    }

    public XTempList selectHistoryByPolno(String polno) throws Exception {
        return new SelectHistoryGroupreinsurance().selectByPolno(polno);
    }

    public XTempList selectHistoryByPersonType(String polno, String personid, String personType) throws Exception {
        return new SelectHistoryGroupreinsurance().selectByPersonType(polno, personid, personType);
    }

    public void insertHistory(UserInfo userInfo, HistoryBean bean) throws Exception {
        new HistoryDAO(userInfo).insert(bean);
    }

    /**
     * Five fields, starting with yyyymm as a column, name one history row; cardCode sits between
     * transactionID and seq.
     */
    public void deleteHistory(UserInfo userInfo, String yyyymm, String transactionID, String cardCode, String seq, String benefitType) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        pKey.addKey("transactionID", transactionID);
        pKey.addKey("cardCode", cardCode);
        pKey.addKey("seq", seq);
        pKey.addKey("benefitType", benefitType);
        new HistoryDAO(userInfo).delete(pKey);
    }

    public XTempList selectPaymentByYyyymm(String yyyymm) throws Exception {
        return new SelectPaymentGroupreinsurance().selectByYyyymm(yyyymm);
    }

    public XTempList selectPaymentByCardCode(String yyyymm, String transactionID, String cardCode) throws Exception {
        return new SelectPaymentGroupreinsurance().selectByCardCode(yyyymm, transactionID, cardCode);
    }

    /**
     * Lists payments for one person across months, keyed by polno, personid and personType rather
     * than by month.
     */
    public XTempList selectPaymentByPersonType(String polno, String personid, String personType) throws Exception {
        return new SelectPaymentGroupreinsurance().selectByPersonType(polno, personid, personType);
    }

    /**
     * The same five-field key, in the same order, is used by deletePayment, so a bean read here
     * can be deleted by passing its fields back.
     */
    public PaymentBean getPaymentByBenefitType(UserInfo userInfo, String yyyymm, String transactionID, String cardCode, String seq, String benefitType) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        pKey.addKey("transactionID", transactionID);
        pKey.addKey("cardCode", cardCode);
        pKey.addKey("seq", seq);
        pKey.addKey("benefitType", benefitType);
        return (PaymentBean)new PaymentDAO(userInfo).equal(pKey);
    }

    public void insertPayment(UserInfo userInfo, PaymentBean bean) throws Exception {
        new PaymentDAO(userInfo).insert(bean);
    }

    public void deletePayment(UserInfo userInfo, String yyyymm, String transactionID, String cardCode, String seq, String benefitType) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        pKey.addKey("transactionID", transactionID);
        pKey.addKey("cardCode", cardCode);
        pKey.addKey("seq", seq);
        pKey.addKey("benefitType", benefitType);
        new PaymentDAO(userInfo).delete(pKey);
    }

    /**
     * yyyymm alone is the key, so at most one process row exists per month.
     */
    public TransactionprocessBean getTransactionprocessByYyyymm(UserInfo userInfo, String yyyymm) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        return (TransactionprocessBean)new TransactionprocessDAO(userInfo).equal(pKey);
    }

    /**
     * The key is taken from oldBean's yyyymm, so the row updated is the one oldBean was read from.
     */
    public void updateTransactionprocess(UserInfo userInfo, String yyyymm, TransactionprocessBean oldBean, TransactionprocessBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", oldBean.getYyyymm());
        new TransactionprocessDAO(userInfo).update(oldBean, newBean, pKey);
    }

    public void insertTransactionprocess(UserInfo userInfo, TransactionprocessBean bean) throws Exception {
        new TransactionprocessDAO(userInfo).insert(bean);
    }

    public XTempList selectUlip_mastByYyyymm(String yyyymm) throws Exception {
        return new SelectUlip_mastReinsurance().selectByYyyymm(yyyymm);
    }

    /**
     * policy_no is the single key field of this unit-linked master table.
     */
    public Ulip_mastBean getUlip_mastByPolicy_no(UserInfo userInfo, String policy_no) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", policy_no);
        return (Ulip_mastBean)new Ulip_mastDAO(userInfo).equal(pKey);
    }

    /**
     * The key comes from oldBean so the row is found under its stored policy_no.
     */
    public void updateUlip_mast(UserInfo userInfo, Ulip_mastBean oldBean, Ulip_mastBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", oldBean.getPolicy_no());
        new Ulip_mastDAO(userInfo).update(oldBean, newBean, pKey);
    }

    public void insertUlip_mast(UserInfo userInfo, Ulip_mastBean bean) throws Exception {
        new Ulip_mastDAO(userInfo).insert(bean);
    }

    public void deleteUlip_mast(UserInfo userInfo, String policy_no) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", policy_no);
        new Ulip_mastDAO(userInfo).delete(pKey);
    }

    /**
     * A one-field ForeignKey on policy_no goes to previous(), stepping back from that policy in
     * the DAO's ordering.
     */
    public Ulip_mastBean previousUlip_mastByPolicy_no(UserInfo userInfo, String policy_no) throws Exception {
        ForeignKey fKey = new ForeignKey();
        fKey.addKey("policy_no", policy_no);
        return (Ulip_mastBean)new Ulip_mastDAO(userInfo).previous(fKey);
    }

    /**
     * Counterpart of previousUlip_mastByPolicy_no using next(); with firstUlip_mast and
     * lastUlip_mast these give forward and backward browsing.
     */
    public Ulip_mastBean nextUlip_mastByPolicy_no(UserInfo userInfo, String policy_no) throws Exception {
        ForeignKey fKey = new ForeignKey();
        fKey.addKey("policy_no", policy_no);
        return (Ulip_mastBean)new Ulip_mastDAO(userInfo).next(fKey);
    }

    /**
     * No key is built; first() runs over the whole table.
     */
    public Ulip_mastBean firstUlip_mast(UserInfo userInfo) throws Exception {
        return (Ulip_mastBean)new Ulip_mastDAO(userInfo).first();
    }

    /**
     * No key is built; last() runs over the whole table and the result is cast to Ulip_mastBean.
     */
    public Ulip_mastBean lastUlip_mast(UserInfo userInfo) throws Exception {
        return (Ulip_mastBean)new Ulip_mastDAO(userInfo).last();
    }

    public XTempList selectUlip_transYYYYMMAll(String yyyymm) throws Exception {
        return new SelectUlip_transYYYYMMReinsurance().selectAll(yyyymm);
    }

    /**
     * Selects rows of one month for a given idNo; the month comes first in the argument list.
     */
    public XTempList selectUlip_transYYYYMMById_no(String yyyymm, String idNo) throws Exception {
        return new SelectUlip_transYYYYMMReinsurance().selectById_no(yyyymm, idNo);
    }

    /**
     * The DAO is built for the month and dropped, so its constructor's work is the only effect.
     */
    public void createUlip_transYYYYMM(UserInfo userInfo, String yyyymm) throws Exception {
        new Ulip_transYYYYMMDAO(userInfo, yyyymm);
    }

    /**
     * The cast to DAOInterface changes only the static type; the call still runs the DAO object's
     * own equal(), with policy_no as the key inside the month given by yyyymm.
     */
    public Ulip_transYYYYMMBean getUlip_transYYYYMMByPolicy_no(UserInfo userInfo, String yyyymm, String policy_no) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", policy_no);
        return (Ulip_transYYYYMMBean)((DAOInterface)new Ulip_transYYYYMMDAO(userInfo, yyyymm)).equal(pKey);
    }

    public void insertUlip_transYYYYMM(UserInfo userInfo, String yyyymm, Ulip_transYYYYMMBean bean) throws Exception {
        ((DAOInterface)new Ulip_transYYYYMMDAO(userInfo, yyyymm)).insert(bean);
    }

    /**
     * policy_no is read from oldBean, and the month is the one passed in, since it is not part of
     * the key.
     */
    public void updateUlip_transYYYYMM(UserInfo userInfo, String yyyymm, Ulip_transYYYYMMBean oldBean, Ulip_transYYYYMMBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", oldBean.getPolicy_no());
        ((DAOInterface)new Ulip_transYYYYMMDAO(userInfo, yyyymm)).update(oldBean, newBean, pKey);
    }

    /**
     * Deletes only within the month given by yyyymm; the same policy_no in another month is
     * untouched.
     */
    public void deleteUlip_transYYYYMM(UserInfo userInfo, String yyyymm, String policy_no) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", policy_no);
        ((DAOInterface)new Ulip_transYYYYMMDAO(userInfo, yyyymm)).delete(pKey);
    }

    public XTempList selectUlip_alterByYyyymm(String yyyymm) throws Exception {
        return new SelectUlip_alterReinsurance().selectByYyyymm(yyyymm);
    }

    /**
     * One-argument overload; the two-argument overload below adds yyyymm after policy_no.
     */
    public XTempList selectUlip_alterByPolicy_no(String policy_no) throws Exception {
        return new SelectUlip_alterReinsurance().selectByPolicy_no(policy_no);
    }

    /**
     * Arguments run policy_no, card_code; the three-argument overload below puts yyyymm first, so
     * argument order differs between the two.
     */
    public XTempList selectUlip_alterByCard_code(String policy_no, String card_code) throws Exception {
        return new SelectUlip_alterReinsurance().selectByCard_code(policy_no, card_code);
    }

    /**
     * yyyymm comes second here, after policy_no, while the three-argument card-code overload takes
     * it first.
     */
    public XTempList selectUlip_alterByPolicy_no(String policy_no, String yyyymm) throws Exception {
        return new SelectUlip_alterReinsurance().selectByPolicy_no(policy_no, yyyymm);
    }

    /**
     * yyyymm leads in this overload, unlike the two-argument policy_no overload where it trails.
     */
    public XTempList selectUlip_alterByCard_code(String yyyymm, String policy_no, String card_code) throws Exception {
        return new SelectUlip_alterReinsurance().selectByCard_code(yyyymm, policy_no, card_code);
    }

    /**
     * Narrows one month, policy and card code to an event-date range given by event_dateFrom and
     * event_dateTo.
     */
    public XTempList selectUlip_alterBetweenEvent_date(String yyyymm, String policy_no, String card_code, String event_dateFrom, String event_dateTo) throws Exception {
        return new SelectUlip_alterReinsurance().selectBetweenEvent_date(yyyymm, policy_no, card_code, event_dateFrom, event_dateTo);
    }

    /**
     * Four fields name one row, yyyymm first as a key column; deleteUlip_alter builds the
     * identical key.
     */
    public Ulip_alterBean getUlip_alterByEvent_date(UserInfo userInfo, String yyyymm, String policy_no, String card_code, String event_date) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("card_code", card_code);
        pKey.addKey("event_date", event_date);
        return (Ulip_alterBean)((DAOInterface)new Ulip_alterDAO(userInfo)).equal(pKey);
    }

    /**
     * The bean carries all four key fields, yyyymm included, so no key is built.
     */
    public void insertUlip_alter(UserInfo userInfo, Ulip_alterBean bean) throws Exception {
        ((DAOInterface)new Ulip_alterDAO(userInfo)).insert(bean);
    }

    public void deleteUlip_alter(UserInfo userInfo, String yyyymm, String policy_no, String card_code, String event_date) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("card_code", card_code);
        pKey.addKey("event_date", event_date);
        ((DAOInterface)new Ulip_alterDAO(userInfo)).delete(pKey);
    }

    public XTempList selectUlip_paymentByPolicy_no(String policy_no) throws Exception {
        return new SelectUlip_paymentReinsurance().selectByPolicy_no(policy_no);
    }

    /**
     * Two payment months bound the range; both are strings in yyyymm form.
     */
    public XTempList selectUlip_paymentBetweenPayment_yyyymm(String payment_yyyymmFrom, String payment_yyyymmTo) throws Exception {
        return new SelectUlip_paymentReinsurance().selectBetweenPayment_yyyymm(payment_yyyymmFrom, payment_yyyymmTo);
    }

    public XTempList selectUlip_paymentByPayment_yyyymm(String payment_yyyymm) throws Exception {
        return new SelectUlip_paymentReinsurance().selectByPayment_yyyymm(payment_yyyymm);
    }

    /**
     * Four filters narrow the list; start_date is the only key field left open, so several rows
     * with different start dates may come back.
     */
    public XTempList selectUlip_paymentByPayment_status(String policy_no, String payment_yyyymm, String card_code, String payment_status) throws Exception {
        return new SelectUlip_paymentReinsurance().selectByPayment_status(policy_no, payment_yyyymm, card_code, payment_status);
    }

    /**
     * The full five-field key, ending in start_date, matches at most one payment row.
     */
    public Ulip_paymentBean getUlip_paymentByStart_date(UserInfo userInfo, String policy_no, String payment_yyyymm, String card_code, String payment_status, String start_date) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("payment_yyyymm", payment_yyyymm);
        pKey.addKey("card_code", card_code);
        pKey.addKey("payment_status", payment_status);
        pKey.addKey("start_date", start_date);
        return (Ulip_paymentBean)((DAOInterface)new Ulip_paymentDAO(userInfo)).equal(pKey);
    }

    /**
     * Only policy_no is put in the key, unlike the five-field key of getUlip_paymentByStart_date,
     * and equal() receives that single field.
     */
    public Ulip_paymentBean getUlip_paymentByPolicy_no(UserInfo userInfo, String policy_no) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", policy_no);
        return (Ulip_paymentBean)((DAOInterface)new Ulip_paymentDAO(userInfo)).equal(pKey);
    }

    public void insertUlip_payment(UserInfo userInfo, Ulip_paymentBean bean) throws Exception {
        ((DAOInterface)new Ulip_paymentDAO(userInfo)).insert(bean);
    }

    /**
     * All five key values come from oldBean, so a changed status or start date in newBean still
     * finds the stored row.
     */
    public void updateUlip_payment(UserInfo userInfo, Ulip_paymentBean oldBean, Ulip_paymentBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", oldBean.getPolicy_no());
        pKey.addKey("payment_yyyymm", oldBean.getPayment_yyyymm());
        pKey.addKey("card_code", oldBean.getCard_code());
        pKey.addKey("payment_status", oldBean.getPayment_status());
        pKey.addKey("start_date", oldBean.getStart_date());
        ((DAOInterface)new Ulip_paymentDAO(userInfo)).update(oldBean, newBean, pKey);
    }

    /**
     * Needs all five fields; the order matches the get and update methods above.
     */
    public void deleteUlip_payment(UserInfo userInfo, String policy_no, String payment_yyyymm, String card_code, String payment_status, String start_date) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("payment_yyyymm", payment_yyyymm);
        pKey.addKey("card_code", card_code);
        pKey.addKey("payment_status", payment_status);
        pKey.addKey("start_date", start_date);
        ((DAOInterface)new Ulip_paymentDAO(userInfo)).delete(pKey);
    }

    public XTempList selectUlip_nameAll() throws Exception {
        return new SelectUlip_nameReinsurance().selectAll();
    }

    /**
     * id_no is the single key field of this table.
     */
    public Ulip_nameBean getUlip_nameById_no(UserInfo userInfo, String id_no) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("id_no", id_no);
        return (Ulip_nameBean)((DAOInterface)new Ulip_nameDAO(userInfo)).equal(pKey);
    }

    public void insertUlip_name(UserInfo userInfo, Ulip_nameBean bean) throws Exception {
        ((DAOInterface)new Ulip_nameDAO(userInfo)).insert(bean);
    }

    /**
     * The key comes from oldBean's id_no, so the stored row is located even if newBean changes it.
     */
    public void updateUlip_name(UserInfo userInfo, Ulip_nameBean oldBean, Ulip_nameBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("id_no", oldBean.getId_no());
        ((DAOInterface)new Ulip_nameDAO(userInfo)).update(oldBean, newBean, pKey);
    }

    public void deleteUlip_name(UserInfo userInfo, String id_no) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("id_no", id_no);
        ((DAOInterface)new Ulip_nameDAO(userInfo)).delete(pKey);
    }

    public XTempList selectUlip_remarkByPolicy_no(String policy_no) throws Exception {
        return new SelectUlip_remarkReinsurance().selectByPolicy_no(policy_no);
    }

    public void insertUlip_remark(UserInfo userInfo, Ulip_remarkBean bean) throws Exception {
        ((DAOInterface)new Ulip_remarkDAO(userInfo)).insert(bean);
    }

    /**
     * policy_no and seq pick one remark line of a unit-linked policy.
     */
    public void deleteUlip_remark(UserInfo userInfo, String policy_no, String seq) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("seq", seq);
        ((DAOInterface)new Ulip_remarkDAO(userInfo)).delete(pKey);
    }

    /**
     * yyyymm is the single key, so at most one process row exists per month.
     */
    public Ulip_processBean getUlip_processByYyyymm(UserInfo userInfo, String yyyymm) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        return (Ulip_processBean)((DAOInterface)new Ulip_processDAO(userInfo)).equal(pKey);
    }

    public void insertUlip_process(UserInfo userInfo, Ulip_processBean bean) throws Exception {
        ((DAOInterface)new Ulip_processDAO(userInfo)).insert(bean);
    }

    /**
     * The key is oldBean's yyyymm, so the row updated is the month oldBean was read from.
     */
    public void updateUlip_process(UserInfo userInfo, Ulip_processBean oldBean, Ulip_processBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", oldBean.getYyyymm());
        ((DAOInterface)new Ulip_processDAO(userInfo)).update(oldBean, newBean, pKey);
    }

    public void deleteUlip_process(UserInfo userInfo, String yyyymm) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        ((DAOInterface)new Ulip_processDAO(userInfo)).delete(pKey);
    }

    public XTempList selectGlife_facultativeByPolicy_no(String policy_no) throws Exception {
        return new SelectGlife_facultativeReinsurance().selectByPolicy_no(policy_no);
    }

    /**
     * Adds policy_year to the policy filter; selectGlife_facultativeByBenefitType narrows further
     * by benefit type.
     */
    public XTempList selectGlife_facultativeByPolicy_year(String policy_no, String policy_year) throws Exception {
        return new SelectGlife_facultativeReinsurance().selectByPolicy_year(policy_no, policy_year);
    }

    public XTempList selectGlife_facultativeByBenefitType(String policy_no, String policy_year, String benefitType) throws Exception {
        return new SelectGlife_facultativeReinsurance().selectByBenefitType(policy_no, policy_year, benefitType);
    }

    /**
     * Four fields, policy_no, policy_year, benefit_type and pa_type, form the key; the update and
     * delete methods build the same key in the same order.
     */
    public Glife_facultativeBean getGlife_facultativeByPa_type(UserInfo userInfo, String policy_no, String policy_year, String benefit_type, String pa_type) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("policy_year", policy_year);
        pKey.addKey("benefit_type", benefit_type);
        pKey.addKey("pa_type", pa_type);
        return (Glife_facultativeBean)((DAOInterface)new Glife_facultativeDAO(userInfo)).equal(pKey);
    }

    public void insertGlife_facultative(UserInfo userInfo, Glife_facultativeBean bean) throws Exception {
        ((DAOInterface)new Glife_facultativeDAO(userInfo)).insert(bean);
    }

    /**
     * Key values come from oldBean so the row is matched as stored.
     */
    public void updateGlife_facultative(UserInfo userInfo, Glife_facultativeBean oldBean, Glife_facultativeBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", oldBean.getPolicy_no());
        pKey.addKey("policy_year", oldBean.getPolicy_year());
        pKey.addKey("benefit_type", oldBean.getBenefit_type());
        pKey.addKey("pa_type", oldBean.getPa_type());
        ((DAOInterface)new Glife_facultativeDAO(userInfo)).update(oldBean, newBean, pKey);
    }

    public void deleteGlife_facultative(UserInfo userInfo, String policy_no, String policy_year, String benefit_type, String pa_type) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("policy_year", policy_year);
        pKey.addKey("benefit_type", benefit_type);
        pKey.addKey("pa_type", pa_type);
        ((DAOInterface)new Glife_facultativeDAO(userInfo)).delete(pKey);
    }

    /**
     * The helper receives last_name before first_name.
     */
    public XTempList selectGlife_mastByLast_name(String last_name, String first_name) throws Exception {
        return new SelectGlife_mastReinsurance().selectByLast_name(last_name, first_name);
    }

    public XTempList selectGlife_mastById_no(String id_no) throws Exception {
        return new SelectGlife_mastReinsurance().selectById_no(id_no);
    }

    /**
     * reinsure_no is the single key of this master table.
     */
    public Glife_mastBean getGlife_mastByReinsure_no(UserInfo userInfo, String reinsure_no) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("reinsure_no", reinsure_no);
        return (Glife_mastBean)((DAOInterface)new Glife_mastDAO(userInfo)).equal(pKey);
    }

    public void insertGlife_mast(UserInfo userInfo, Glife_mastBean bean) throws Exception {
        ((DAOInterface)new Glife_mastDAO(userInfo)).insert(bean);
    }

    /**
     * The key comes from oldBean's reinsure_no.
     */
    public void updateGlife_mast(UserInfo userInfo, Glife_mastBean oldBean, Glife_mastBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("reinsure_no", oldBean.getReinsure_no());
        ((DAOInterface)new Glife_mastDAO(userInfo)).update(oldBean, newBean, pKey);
    }

    public XTempList selectGlife_policyByPolicy_no(String policy_no) throws Exception {
        return new SelectGlife_policyReinsurance().selectByPolicy_no(policy_no);
    }

    public XTempList selectGlife_policyByPerson_type(String policy_no, String person_id, String person_type) throws Exception {
        return new SelectGlife_policyReinsurance().selectByPerson_type(policy_no, person_id, person_type);
    }

    /**
     * Selects policy rows linked to one reinsure_no, the key of the master table read by
     * getGlife_mastByReinsure_no.
     */
    public XTempList selectGlife_policyByReinsure_no(String reinsure_no) throws Exception {
        return new SelectGlife_policyReinsurance().selectByReinsure_no(reinsure_no);
    }

    /**
     * policy_no, person_id, person_type and benefit_type form the four-field key, the same shape
     * as the group person table but with underscored names.
     */
    public Glife_policyBean getGlife_policyByBenefit_type(UserInfo userInfo, String policy_no, String person_id, String person_type, String benefit_type) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("person_id", person_id);
        pKey.addKey("person_type", person_type);
        pKey.addKey("benefit_type", benefit_type);
        return (Glife_policyBean)((DAOInterface)new Glife_policyDAO(userInfo)).equal(pKey);
    }

    public void insertGlife_policy(UserInfo userInfo, Glife_policyBean bean) throws Exception {
        ((DAOInterface)new Glife_policyDAO(userInfo)).insert(bean);
    }

    /**
     * All four key values come from oldBean so the row is found as stored.
     */
    public void updateGlife_policy(UserInfo userInfo, Glife_policyBean oldBean, Glife_policyBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", oldBean.getPolicy_no());
        pKey.addKey("person_id", oldBean.getPerson_id());
        pKey.addKey("person_type", oldBean.getPerson_type());
        pKey.addKey("benefit_type", oldBean.getBenefit_type());
        ((DAOInterface)new Glife_policyDAO(userInfo)).update(oldBean, newBean, pKey);
    }

    public XTempList selectGlife_paymentByYyyymm(String yyyymm) throws Exception {
        return new SelectGlife_paymentReinsurance().selectByYyyymm(yyyymm);
    }

    /**
     * Five arguments, yyyymm first, narrow one month's payments down to one person and card code.
     */
    public XTempList selectGlife_paymentByCard_code(String yyyymm, String policy_no, String person_id, String person_type, String card_code) throws Exception {
        return new SelectGlife_paymentReinsurance().selectByCard_code(yyyymm, policy_no, person_id, person_type, card_code);
    }

    public XTempList selectGlife_paymentByPerson_type(String policy_no, String person_id, String person_type) throws Exception {
        return new SelectGlife_paymentReinsurance().selectByPerson_type(policy_no, person_id, person_type);
    }

    public XTempList selectGlife_paymentByReinsure_no(String reinsure_no) throws Exception {
        return new SelectGlife_paymentReinsurance().selectByReinsure_no(reinsure_no);
    }

    public XTempList selectGlife_paymentByEndorse_no(String endorse_no) throws Exception {
        return new SelectGlife_paymentReinsurance().selectByEndorse_no(endorse_no);
    }

    public void insertGlife_payment(UserInfo userInfo, Glife_paymentBean bean) throws Exception {
        ((DAOInterface)new Glife_paymentDAO(userInfo)).insert(bean);
    }

    /**
     * Seven fields, yyyymm first and benefit_type last, identify one payment row; seq separates
     * rows sharing the other six values.
     */
    public void deleteGlife_payment(UserInfo userInfo, String yyyymm, String policy_no, String person_id, String person_type, String card_code, String seq, String benefit_type) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("person_id", person_id);
        pKey.addKey("person_type", person_type);
        pKey.addKey("card_code", card_code);
        pKey.addKey("seq", seq);
        pKey.addKey("benefit_type", benefit_type);
        ((DAOInterface)new Glife_paymentDAO(userInfo)).delete(pKey);
    }

    public XTempList selectGlife_historyByYyyymm(String yyyymm) throws Exception {
        return new SelectGlife_historyReinsurance().selectByYyyymm(yyyymm);
    }

    public XTempList selectGlife_historyByPerson_type(String policy_no, String person_id, String person_type) throws Exception {
        return new SelectGlife_historyReinsurance().selectByPerson_type(policy_no, person_id, person_type);
    }

    public XTempList selectGlife_historyByReinsure_no(String reinsure_no) throws Exception {
        return new SelectGlife_historyReinsurance().selectByReinsure_no(reinsure_no);
    }

    /**
     * The bean supplies all seven key fields, so no key is built.
     */
    public void insertGlife_history(UserInfo userInfo, Glife_historyBean bean) throws Exception {
        ((DAOInterface)new Glife_historyDAO(userInfo)).insert(bean);
    }

    /**
     * Same seven-field key shape, in the same order, as deleteGlife_payment.
     */
    public void deleteGlife_history(UserInfo userInfo, String yyyymm, String policy_no, String person_id, String person_type, String card_code, String seq, String benefit_type) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("person_id", person_id);
        pKey.addKey("person_type", person_type);
        pKey.addKey("card_code", card_code);
        pKey.addKey("seq", seq);
        pKey.addKey("benefit_type", benefit_type);
        ((DAOInterface)new Glife_historyDAO(userInfo)).delete(pKey);
    }

    public XTempList selectGlife_remarkByReinsure_no(String reinsure_no) throws Exception {
        return new SelectGlife_remarkReinsurance().selectByReinsure_no(reinsure_no);
    }

    public void insertGlife_remark(UserInfo userInfo, Glife_remarkBean bean) throws Exception {
        ((DAOInterface)new Glife_remarkDAO(userInfo)).insert(bean);
    }

    /**
     * reinsure_no and seq pick one remark line.
     */
    public void deleteGlife_remark(UserInfo userInfo, String reinsure_no, String seq) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("reinsure_no", reinsure_no);
        pKey.addKey("seq", seq);
        ((DAOInterface)new Glife_remarkDAO(userInfo)).delete(pKey);
    }

    public XTempList selectGlife_allpersonByReinsure_no(String reinsure_no) throws Exception {
        return new SelectGlife_allpersonReinsurance().selectByReinsure_no(reinsure_no);
    }

    /**
     * This overload takes a policy_no and a reinsure_no range, From then To, while the
     * one-argument version matches a single reinsure_no.
     */
    public XTempList selectGlife_allpersonByReinsure_no(String policy_no, String reinsure_noFrom, String reinsure_noTo) throws Exception {
        return new SelectGlife_allpersonReinsurance().selectByReinsure_no(policy_no, reinsure_noFrom, reinsure_noTo);
    }

    public XTempList selectGlife_allpersonById_no(String id_no) throws Exception {
        return new SelectGlife_allpersonReinsurance().selectById_no(id_no);
    }

    /**
     * The helper receives id_no, a birth-date range and last_name, in that order.
     */
    public XTempList selectGlife_allpersonByBirth_date(String id_no, String birth_dateFrom, String birth_dateTo, String last_name) throws Exception {
        return new SelectGlife_allpersonReinsurance().selectByBirth_date(id_no, birth_dateFrom, birth_dateTo, last_name);
    }

    /**
     * Four fields, policy_no, policy_year, reinsure_no and benefit_type, form the key;
     * updateGlife_allperson builds the same key from oldBean.
     */
    public Glife_allpersonBean getGlife_allpersonByBenefit_type(UserInfo userInfo, String policy_no, String policy_year, String reinsure_no, String benefit_type) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("policy_year", policy_year);
        pKey.addKey("reinsure_no", reinsure_no);
        pKey.addKey("benefit_type", benefit_type);
        return (Glife_allpersonBean)((DAOInterface)new Glife_allpersonDAO(userInfo)).equal(pKey);
    }

    /**
     * The call goes straight to Glife_allpersonDAO rather than through DAOInterface; the value is
     * only read here and nothing is written.
     */
    public String getGlife_allpersonRunningReinsure_no(UserInfo userInfo) throws Exception {
        return new Glife_allpersonDAO(userInfo).getRunningReinsure_no();
    }

    /**
     * Key values come from oldBean, so changes in newBean to any of the four fields do not stop
     * the stored row being found.
     */
    public void updateGlife_allperson(UserInfo userInfo, Glife_allpersonBean oldBean, Glife_allpersonBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("policy_no", oldBean.getPolicy_no());
        pKey.addKey("policy_year", oldBean.getPolicy_year());
        pKey.addKey("reinsure_no", oldBean.getReinsure_no());
        pKey.addKey("benefit_type", oldBean.getBenefit_type());
        ((DAOInterface)new Glife_allpersonDAO(userInfo)).update(oldBean, newBean, pKey);
    }

    public void insertGlife_allperson(UserInfo userInfo, Glife_allpersonBean bean) throws Exception {
        ((DAOInterface)new Glife_allpersonDAO(userInfo)).insert(bean);
    }

    public XTempList selectGlife_reinsByYyyymm(String yyyymm) throws Exception {
        return new SelectGlife_reinsReinsurance().selectByYyyymm(yyyymm);
    }

    /**
     * This overload takes endorse_no before yyyymm; the one-argument version takes yyyymm alone.
     */
    public XTempList selectGlife_reinsByYyyymm(String endorse_no, String yyyymm) throws Exception {
        return new SelectGlife_reinsReinsurance().selectByYyyymm(endorse_no, yyyymm);
    }

    public XTempList selectGlife_reinsByEndorse_no(String endorse_no) throws Exception {
        return new SelectGlife_reinsReinsurance().selectByEndorse_no(endorse_no);
    }

    /**
     * Two yyyymm strings bound the range, From then To.
     */
    public XTempList selectGlife_reinsBetweenYyyymm(String yyyymmFrom, String yyyymmTo) throws Exception {
        return new SelectGlife_reinsReinsurance().selectBetweenYyyymm(yyyymmFrom, yyyymmTo);
    }

    public XTempList selectGlife_reinsByPerson_type(String policy_no, String person_id, String person_type) throws Exception {
        return new SelectGlife_reinsReinsurance().selectByPerson_type(policy_no, person_id, person_type);
    }

    public XTempList selectGlife_reinsByReinsure_no(String reinsure_no) throws Exception {
        return new SelectGlife_reinsReinsurance().selectByReinsure_no(reinsure_no);
    }

    public XTempList selectGlife_reinsBetweenStart_date(String start_dateFrom, String start_dateTo) throws Exception {
        return new SelectGlife_reinsReinsurance().selectBetweenStart_date(start_dateFrom, start_dateTo);
    }

    public void insertGlife_reins(UserInfo userInfo, Glife_reinsBean bean) throws Exception {
        ((DAOInterface)new Glife_reinsDAO(userInfo)).insert(bean);
    }

    /**
     * Seven fields from oldBean form the key; unlike the alter table there is no seq, so one row
     * exists per endorsement, person, card code and benefit type within a month.
     */
    public void updateGlife_reins(UserInfo userInfo, Glife_reinsBean oldBean, Glife_reinsBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", oldBean.getYyyymm());
        pKey.addKey("endorse_no", oldBean.getEndorse_no());
        pKey.addKey("policy_no", oldBean.getPolicy_no());
        pKey.addKey("person_id", oldBean.getPerson_id());
        pKey.addKey("person_type", oldBean.getPerson_type());
        pKey.addKey("card_code", oldBean.getCard_code());
        pKey.addKey("benefit_type", oldBean.getBenefit_type());
        ((DAOInterface)new Glife_reinsDAO(userInfo)).update(oldBean, newBean, pKey);
    }

    /**
     * Builds the same seven-field key as updateGlife_reins, in the same order.
     */
    public void deleteGlife_reins(UserInfo userInfo, String yyyymm, String endorse_no, String policy_no, String person_id, String person_type, String card_code, String benefit_type) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        pKey.addKey("endorse_no", endorse_no);
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("person_id", person_id);
        pKey.addKey("person_type", person_type);
        pKey.addKey("card_code", card_code);
        pKey.addKey("benefit_type", benefit_type);
        ((DAOInterface)new Glife_reinsDAO(userInfo)).delete(pKey);
    }

    public XTempList selectGlife_alterByYyyymm(String yyyymm) throws Exception {
        return new SelectGlife_alterReinsurance().selectByYyyymm(yyyymm);
    }

    public XTempList selectGlife_alterBetweenYyyymm(String yyyymmFrom, String yyyymmTo) throws Exception {
        return new SelectGlife_alterReinsurance().selectBetweenYyyymm(yyyymmFrom, yyyymmTo);
    }

    public XTempList selectGlife_alterByReinsure_no(String reinsure_no) throws Exception {
        return new SelectGlife_alterReinsurance().selectByReinsure_no(reinsure_no);
    }

    public XTempList selectGlife_alterByEndorse_no(String endorse_no) throws Exception {
        return new SelectGlife_alterReinsurance().selectByEndorse_no(endorse_no);
    }

    public XTempList selectGlife_alterBetweenStart_date(String start_dateFrom, String start_dateTo) throws Exception {
        return new SelectGlife_alterReinsurance().selectBetweenStart_date(start_dateFrom, start_dateTo);
    }

    /**
     * Eight fields form the key, the seven of the reins table plus seq between card_code and
     * benefit_type.
     */
    public Glife_alterBean getGlife_alterByBenefit_type(UserInfo userInfo, String yyyymm, String endorse_no, String policy_no, String person_id, String person_type, String card_code, String seq, String benefit_type) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        pKey.addKey("endorse_no", endorse_no);
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("person_id", person_id);
        pKey.addKey("person_type", person_type);
        pKey.addKey("card_code", card_code);
        pKey.addKey("seq", seq);
        pKey.addKey("benefit_type", benefit_type);
        return (Glife_alterBean)((DAOInterface)new Glife_alterDAO(userInfo)).equal(pKey);
    }

    public void insertGlife_alter(UserInfo userInfo, Glife_alterBean bean) throws Exception {
        ((DAOInterface)new Glife_alterDAO(userInfo)).insert(bean);
    }

    /**
     * All eight key values come from oldBean, so the row is matched under its stored key.
     */
    public void updateGlife_alter(UserInfo userInfo, Glife_alterBean oldBean, Glife_alterBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", oldBean.getYyyymm());
        pKey.addKey("endorse_no", oldBean.getEndorse_no());
        pKey.addKey("policy_no", oldBean.getPolicy_no());
        pKey.addKey("person_id", oldBean.getPerson_id());
        pKey.addKey("person_type", oldBean.getPerson_type());
        pKey.addKey("card_code", oldBean.getCard_code());
        pKey.addKey("seq", oldBean.getSeq());
        pKey.addKey("benefit_type", oldBean.getBenefit_type());
        ((DAOInterface)new Glife_alterDAO(userInfo)).update(oldBean, newBean, pKey);
    }

    /**
     * Needs all eight fields in the same order as getGlife_alterByBenefit_type.
     */
    public void deleteGlife_alter(UserInfo userInfo, String yyyymm, String endorse_no, String policy_no, String person_id, String person_type, String card_code, String seq, String benefit_type) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        pKey.addKey("endorse_no", endorse_no);
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("person_id", person_id);
        pKey.addKey("person_type", person_type);
        pKey.addKey("card_code", card_code);
        pKey.addKey("seq", seq);
        pKey.addKey("benefit_type", benefit_type);
        ((DAOInterface)new Glife_alterDAO(userInfo)).delete(pKey);
    }

    public XTempList selectGlife_claimByYyyymm(String yyyymm) throws Exception {
        return new SelectGlife_claimReinsurance().selectByYyyymm(yyyymm);
    }

    public XTempList selectGlife_claimBetweenYyyymm(String yyyymmFrom, String yyyymmTo) throws Exception {
        return new SelectGlife_claimReinsurance().selectBetweenYyyymm(yyyymmFrom, yyyymmTo);
    }

    public XTempList selectGlife_claimByPerson_type(String policy_no, String person_id, String person_type) throws Exception {
        return new SelectGlife_claimReinsurance().selectByPerson_type(policy_no, person_id, person_type);
    }

    public void insertGlife_claim(UserInfo userInfo, Glife_claimBean bean) throws Exception {
        ((DAOInterface)new Glife_claimDAO(userInfo)).insert(bean);
    }

    /**
     * Two event-date strings bound the range, From then To.
     */
    public XTempList selectGlife_claimBetweenEvent_date(String event_dateFrom, String event_dateTo) throws Exception {
        return new SelectGlife_claimReinsurance().selectBetweenEvent_date(event_dateFrom, event_dateTo);
    }

    /**
     * Six fields form the key; unlike payment and history there is no card_code, so seq follows
     * person_type directly.
     */
    public void deleteGlife_claim(UserInfo userInfo, String yyyymm, String policy_no, String person_id, String person_type, String seq, String benefit_type) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        pKey.addKey("policy_no", policy_no);
        pKey.addKey("person_id", person_id);
        pKey.addKey("person_type", person_type);
        pKey.addKey("seq", seq);
        pKey.addKey("benefit_type", benefit_type);
        ((DAOInterface)new Glife_claimDAO(userInfo)).delete(pKey);
    }

    /**
     * yyyymm alone is the key, so at most one process row exists per month.
     */
    public Glife_processBean getGlife_processByYyyymm(UserInfo userInfo, String yyyymm) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", yyyymm);
        return (Glife_processBean)((DAOInterface)new Glife_processDAO(userInfo)).equal(pKey);
    }

    public void insertGlife_process(UserInfo userInfo, Glife_processBean bean) throws Exception {
        ((DAOInterface)new Glife_processDAO(userInfo)).insert(bean);
    }

    /**
     * The key is taken from oldBean's yyyymm, so the month updated is the one oldBean was read
     * from.
     */
    public void updateGlife_process(UserInfo userInfo, Glife_processBean oldBean, Glife_processBean newBean) throws Exception {
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("yyyymm", oldBean.getYyyymm());
        ((DAOInterface)new Glife_processDAO(userInfo)).update(oldBean, newBean, pKey);
    }
}
