// Stand-in for the client's config type.
package net.runelite.client.config;

public interface Config
{
}
