/*
 * Converts SubunitlinkBean to a Record of the subunitlink@unitlink layout and back, with both
 * directions handed to BeanRecord.
 */
package layout.bean.unitlink;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between SubunitlinkBean and a Record of subunitlink@unitlink.
public class SubunitlinkRecord {
	public static Record getRecord(SubunitlinkBean bean) {
		return BeanRecord.toRecord(bean, "subunitlink@unitlink");
	}

	/**
	 * The cast throws ClassCastException if toBean returns another type.
	 */
	public static SubunitlinkBean getSubunitlinkBean(Record record) {
		return (SubunitlinkBean) BeanRecord.toBean(record, SubunitlinkBean.class);
	}
}
