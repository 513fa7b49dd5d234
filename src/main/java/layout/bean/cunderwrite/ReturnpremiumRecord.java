/*
 * Static adapters that pass ReturnpremiumBean through BeanRecord under the
 * returnpremium@cunderwrite layout name and cast the bean rebuilt from a Record back to its type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ReturnpremiumBean and a Record of returnpremium@cunderwrite.
public class ReturnpremiumRecord {
	public static Record getRecord(ReturnpremiumBean bean) {
		return BeanRecord.toRecord(bean, "returnpremium@cunderwrite");
	}

	public static ReturnpremiumBean getReturnpremiumBean(Record record) {
		return (ReturnpremiumBean) BeanRecord.toBean(record, ReturnpremiumBean.class);
	}
}
