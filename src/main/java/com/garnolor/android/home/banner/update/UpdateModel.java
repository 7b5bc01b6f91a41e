/*
 * Holds one update rule that Gson reads from JSON with short keys: a version name, a version
 * number, a min/max range, explicit include and exclude lists, and a blocking flag. Gson uses the
 * no-arg constructor, so its defaults of -1 for the ints and empty lists remain for keys missing
 * from the JSON. Setters turn null lists into empty ones. equals and hashCode cover the same seven
 * fields.
 */
package com.garnolor.android.home.banner.update;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UpdateModel {

	/**
	 * Key of the version field, shared by its annotation below and usable by other code.
	 */
	public static final String JSON_ELEMENT_NAME_VERSION = "v";

	@SerializedName("vName")
	public String versionName;
	@SerializedName(JSON_ELEMENT_NAME_VERSION)
	public int version;
	@SerializedName("vMin")
	public int versionMin;
	@SerializedName("vMax")
	public int versionMax;
	@SerializedName("vInc")
	public List<Integer> versionIncludes;
	@SerializedName("vEx")
	public List<Integer> versionExcludes;
	@SerializedName("blocking")
	public boolean blockingUpdate;

	public UpdateModel() {
		this.versionName = null;
		this.version = -1;
		this.versionMin = -1;
		this.versionMax = -1;
		this.versionIncludes = new ArrayList<>();
		this.versionExcludes = new ArrayList<>();
	}

	/**
	 * Compares the exclude list null-safely first, then the other fields one at a time. Lists are
	 * equal only with the same elements in the same order, so [1, 2] and [2, 1] differ.
	 */
	@Override
	public boolean equals(final Object other) {
		// Starts true and is only ever cleared, so the first difference found decides the result.
		boolean result = true;

		if (this == other) {
			result = true;
		} else if (other == null) {
			result = false;
		} else if (!(other instanceof UpdateModel)) {
			result = false;
		} else {
			final UpdateModel that = (UpdateModel) other;

			if (versionExcludes == null) {
				if (that.versionExcludes != null) {
					result = false;
				}
			} else if (!versionExcludes.equals(that.versionExcludes)) {
				result = false;
			}

			// the remaining fields are only compared while still equal
			if (result) {
				if (!versionIncludes.equals(that.versionIncludes)) {
					result = false;
				} else if (versionMax != that.versionMax) {
					result = false;
				} else if (versionMin != that.versionMin) {
					result = false;
				} else if (versionName == null ? that.versionName != null : !versionName.equals(that.versionName)) {
					result = false;
				} else if (blockingUpdate != that.blockingUpdate) {
					result = false;
				} else if (version != that.version) {
					result = false;
				}
			}
		}

		return result;
	}

	public int getVersion() {
		return this.version;
	}

	/**
	 * @return the versionExcludes
	 */
	public List<Integer> getVersionExcludes() {
		return versionExcludes;
	}

	/**
	 * @return the versionIncludes
	 */
	public List<Integer> getVersionIncludes() {
		return versionIncludes;
	}

	/**
	 * @return the versionMax
	 */
	public int getVersionMax() {
		return versionMax;
	}

	/**
	 * @return the versionMin
	 */
	public int getVersionMin() {
		return versionMin;
	}

	/**
	 * @return the versionName
	 */
	public String getVersionName() {
		return versionName;
	}

	/**
	 * Uses the same seven fields as equals, so equal models hash alike. Each step multiplies by 31
	 * and adds one field: starting from 1 with an empty exclude list (hash 1) gives 32, then an
	 * empty include list gives 32 * 31 + 1 = 993.
	 */
	@Override
	public int hashCode() {
		int result = 1;

		result = 31 * result + ((versionExcludes == null) ? 0 : versionExcludes.hashCode());
		result = 31 * result + ((versionIncludes == null) ? 0 : versionIncludes.hashCode());
		result = 31 * result + versionMax;
		result = 31 * result + versionMin;
		result = 31 * result + version;
		result = 31 * result + ((versionName == null) ? 0 : versionName.hashCode());
		result = 31 * result + (blockingUpdate ? 1 : 0);

		return result;
	}

	public boolean isBlockingUpdate() {
		return blockingUpdate;
	}

	public void setBlockingUpdate(final boolean blockingUpdate) {
		this.blockingUpdate = blockingUpdate;
	}

	public void setVersion(final int version) {
		this.version = version;
	}

	/**
	 * @param versionExcludes
	 *            the versionExcludes to set
	 */
	public void setVersionExcludes(final List<Integer> versionExcludes) {
		// A null argument becomes a new empty list, so this setter never stores null. A non-null
		// list is stored as passed, not copied, so later changes to it show up here.
		if (versionExcludes == null) {
			this.versionExcludes = new ArrayList<>();
		} else {
			this.versionExcludes = versionExcludes;
		}
	}

	/**
	 * @param versionIncludes
	 *            the versionIncludes to set
	 */
	public void setVersionIncludes(final List<Integer> versionIncludes) {
		// Same null handling as setVersionExcludes.
		if (versionIncludes == null) {
			this.versionIncludes = new ArrayList<>();
		} else {
			this.versionIncludes = versionIncludes;
		}
	}

	/**
	 * @param versionMax
	 *            the versionMax to set
	 */
	public void setVersionMax(final int versionMax) {
		this.versionMax = versionMax;
	}

	/**
	 * @param versionMin
	 *            the versionMin to set
	 */
	public void setVersionMin(final int versionMin) {
		this.versionMin = versionMin;
	}

	/**
	 * @param versionName
	 *            the versionName to set
	 */
	public void setVersionName(final String versionName) {
		this.versionName = versionName;
	}

	@Override
	public String toString() {
		// Lists print through their own toString, for example versionIncludes=[3, 4].
		final StringBuilder builder = new StringBuilder();

		builder.append("UpdateModel [");
		builder.append("versionName=");
		builder.append(versionName);
		builder.append(", version=");
		builder.append(version);
		builder.append(", versionMin=");
		builder.append(versionMin);
		builder.append(", versionMax=");
		builder.append(versionMax);
		builder.append(", versionIncludes=");
		builder.append(versionIncludes);
		builder.append(", versionExcludes=");
		builder.append(versionExcludes);
		builder.append(", blockingUpdate=");
		builder.append(blockingUpdate);
		builder.append("]");

		return builder.toString();
	}
}
