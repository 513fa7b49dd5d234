/*
 * Stateless static bridge to BeanRecord, keyed by a fixed layout literal. toBean's result is cast
 * to CustomerprivilegeBean, so a bean of another type would raise ClassCastException.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CustomerprivilegeBean and a Record of customerprivilege@cunderwrite.
public class CustomerprivilegeRecord {
	public static Record getRecord(CustomerprivilegeBean bean) {
		return BeanRecord.toRecord(bean, "customerprivilege@cunderwrite");
	}

	public static CustomerprivilegeBean getCustomerprivilegeBean(Record record) {
		return (CustomerprivilegeBean) BeanRecord.toBean(record, CustomerprivilegeBean.class);
	}
}
