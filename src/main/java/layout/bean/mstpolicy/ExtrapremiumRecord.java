/*
 * Static pass-throughs to BeanRecord. getRecord names extrapremium@mstpolicy, and
 * getExtrapremiumBean passes ExtrapremiumBean.class and casts whatever toBean returns.
 */
package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ExtrapremiumBean and a Record of extrapremium@mstpolicy.
public class ExtrapremiumRecord {
	public static Record getRecord(ExtrapremiumBean bean) {
		return BeanRecord.toRecord(bean, "extrapremium@mstpolicy");
	}

	public static ExtrapremiumBean getExtrapremiumBean(Record record) {
		return (ExtrapremiumBean) BeanRecord.toBean(record, ExtrapremiumBean.class);
	}
}
