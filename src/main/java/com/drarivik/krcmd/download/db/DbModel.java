/*
 * Abstract root of the database models, holding a model type and an input source and declaring
 * stream serialization and reset hooks for subclasses.
 */
package com.drarivik.krcmd.download.db;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public abstract class DbModel
{
	/** 模型类型 */
	protected ModelType modelType;

	private InputSource inputSource;

	public void setInputSource(InputSource inputSource)
	{
		this.inputSource = inputSource;
	}

	/**
	 * 将数据写入DataOutputStream中
	 * 
	 * @param os
	 *            DataOutputStream
	 */
	public abstract void writeTo(DataOutputStream os);

	/**
	 * 从DataInputStream中读出数据
	 * 
	 * @param is
	 *            DataInputStream
	 */
	public abstract void readFrom(final DataInputStream is);

	/**
	 * 重设Model
	 */
	public abstract void reset();

	public ModelType getModelType()
	{
		return modelType;
	}

	public InputSource getInputSource()
	{
		return inputSource;
	}

	
	{
		// Every instance starts as Input_Unknown until setInputSource replaces it.
		inputSource = InputSource.Input_Unknown;
	}
}
