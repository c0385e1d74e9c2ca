package dormerix.system;

// STAND-IN for the handset's licence state. Nothing in this build can grant a
// licence, so licensed stays false and the splash starts a new play session.
public class PlatformInfo
{
	public boolean licensed = false;
}
