/*
 * A static pair of converters for ValueplusBean: the layout name valueplus@cunderwrite goes to
 * BeanRecord.toRecord, and the bean class goes to BeanRecord.toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ValueplusBean and a Record of valueplus@cunderwrite.
public class ValueplusRecord {
	public static Record getRecord(ValueplusBean bean) {
		return BeanRecord.toRecord(bean, "valueplus@cunderwrite");
	}

	public static ValueplusBean getValueplusBean(Record record) {
		return (ValueplusBean) BeanRecord.toBean(record, ValueplusBean.class);
	}
}
