package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between MissingBean and a Record of missing@cunderwrite.
public class MissingRecord {
	/**
	 * The layout name must match the layout exactly, character for character.
	 */
	public static Record getRecord(MissingBean bean) {
		return BeanRecord.toRecord(bean, "missing@cunderwrite");
	}

	public static MissingBean getMissingBean(Record record) {
		return (MissingBean) BeanRecord.toBean(record, MissingBean.class);
	}
}
