/*
 * Two static delegations to BeanRecord turn the bean into a Record under a literal layout name and
 * a Record back into the bean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CompanycodeBean and a Record of companycode@cunderwrite.
public class CompanycodeRecord {
	public static Record getRecord(CompanycodeBean bean) {
		return BeanRecord.toRecord(bean, "companycode@cunderwrite");
	}

	public static CompanycodeBean getCompanycodeBean(Record record) {
		return (CompanycodeBean) BeanRecord.toBean(record, CompanycodeBean.class);
	}
}
