/*
 * Holds one t_2 built from FileAll.instance, the given layer name and false.
 */
package app.base;

import com.bumptech.glide.manager.t_2;

import com.dravavel.fileall.FileAll;

public final class ManagerHolder {
	public final t_2 manager;

	public ManagerHolder(final String layerName) {
		manager = new t_2(FileAll.instance, layerName, false);
	}
}
