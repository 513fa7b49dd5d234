/*
 * Converts between BeneficiaryBean and a Record by handing either the layout name
 * "beneficiary@mstperson" or the bean class to BeanRecord.
 */
package layout.bean.mstperson;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BeneficiaryBean and a Record of beneficiary@mstperson.
public class BeneficiaryRecord {
	public static Record getRecord(BeneficiaryBean bean) {
		return BeanRecord.toRecord(bean, "beneficiary@mstperson");
	}

	public static BeneficiaryBean getBeneficiaryBean(Record record) {
		return (BeneficiaryBean) BeanRecord.toBean(record, BeneficiaryBean.class);
	}
}
