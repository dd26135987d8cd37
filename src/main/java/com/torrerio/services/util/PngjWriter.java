package com.torrerio.services.util;

import ar.com.hjg.pngj.FilterType;

import it.geosolutions.imageio.plugins.png.PNGWriter;

import java.awt.image.RenderedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class PngjWriter
{

	public static void write(RenderedImage image, OutputStream output) 
	{
		try
		{
			try
			{
				PNGWriter writer = 	new PNGWriter();
				RenderedImage out = writer.writePNG(image,output, 0.9f, FilterType.FILTER_NONE);
				// A null result means PNGWriter could not encode the layout: fall back to ImageIO.
				if(out == null) 
				{
					throw new IllegalStateException("Encode png image failed!");
				}
			}
			catch(RuntimeException e)
			{
				// A RuntimeException from PNGWriter, or a null result, falls back to ImageIO.
				ImageIO.write(image, "png", output);
			}
		}
		catch(Throwable t)
		{
			// Any throwable is rethrown unchanged, including checked ones, without being declared.
			throw sneakyThrow(t); 
		}
	}

	// Rethrows the throwable unchanged without declaring checked exceptions
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
